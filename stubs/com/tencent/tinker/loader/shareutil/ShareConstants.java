package com.tencent.tinker.loader.shareutil;

/**
 * Stand-in for Tinker's ShareConstants (com.tencent.tinker.loader.shareutil), written from the
 * app's calls: only the flag that turns on every patch kind (dex, native library, resources).
 */
public class ShareConstants {
    public static final int TINKER_DEX_MASK = 0x01;
    public static final int TINKER_NATIVE_LIBRARY_MASK = 0x02;
    public static final int TINKER_RESOURCE_MASK = 0x04;
    public static final int TINKER_ENABLE_ALL = TINKER_DEX_MASK | TINKER_NATIVE_LIBRARY_MASK | TINKER_RESOURCE_MASK;
}
