/*
 * Fixed set of playback commands: play/pause, next, previous, repeat and shuffle.
 */
package com.raltevia.presentation_widget.commands;

public enum WidgetCommand {
    TOGGLE_PLAY_PAUSE,
    NEXT,
    PREVIOUS,
    TOGGLE_REPEAT,
    TOGGLE_SHUFFLE
}
