package tv.garnezo.music.utils;

import org.jetbrains.annotations.Nullable;

public interface INumberCallback {
    void onCallback(@Nullable Integer data);
}
