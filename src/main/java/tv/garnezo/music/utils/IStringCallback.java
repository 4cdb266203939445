package tv.garnezo.music.utils;

import org.jetbrains.annotations.Nullable;

public interface IStringCallback {
    void onCallback(@Nullable String data);
}
