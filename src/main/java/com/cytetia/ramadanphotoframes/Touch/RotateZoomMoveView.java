package com.cytetia.ramadanphotoframes.Touch;

/**
 * Holds the callback the editing screen implements for the photo's touch handling.
 */
public class RotateZoomMoveView {
    public interface Ontouchlistener {
        /**
         * Takes no arguments, so the implementer chooses which view gets which listener.
         */
        void setOnTouchListener();
    }
}
