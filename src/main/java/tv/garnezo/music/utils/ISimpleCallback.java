package tv.garnezo.music.utils;

public interface ISimpleCallback {
    void onCallback();
}
