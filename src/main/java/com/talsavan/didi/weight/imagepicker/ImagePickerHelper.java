package com.talsavan.didi.weight.imagepicker;

/**
 * Settings for the next pick in ImageGridActivity: how many images it may return and the aspect
 * ratio each one is cropped to (0:0 keeps them whole). Each screen sets them before opening it.
 */
public class ImagePickerHelper {
    private static final int DEFAULT_LIMIT = 9;
    /**
     * This state is static and outlives screens. A limit or ratio set by one screen stays until
     * reset or a preset changes it.
     */
    private static int selectLimit = DEFAULT_LIMIT;
    private static int aspectX, aspectY;

    public static int getSelectLimit() {
        return selectLimit;
    }

    public static int getAspectX() {
        return aspectX;
    }

    public static int getAspectY() {
        return aspectY;
    }

    /**
     * Goes back to up to nine images, kept whole.
     */
    public static void reset() {
        selectLimit = DEFAULT_LIMIT;
        aspectX = aspectY = 0;
    }

    public static void clear() {
        reset();
    }

    /** The system picker keeps no selection between picks, so there is nothing to clear. */
    public static void clearSelection() {
    }

    /**
     * A limit of 1 or less turns off multi-select in the system picker. The limit also caps how
     * many picked images come back.
     */
    public static void setSelectLimit(int limit) {
        selectLimit = limit;
    }

    public static void setMaxCount(int count) {
        setSelectLimit(count);
    }

    public static void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    /** A camera shot is one image. */
    public static void prepareCapture() {
        // Leaves any aspect ratio already set in place.
        selectLimit = 1;
    }

    private static void single(int x, int y) {
        // Resets first so a ratio or limit from an earlier screen cannot carry over.
        reset();
        selectLimit = 1;
        setAspectRatio(x, y);
    }

    // head portraits and the shop logo: one square image
    public static void configureForHeader() {
        single(1, 1);
    }

    public static void prepareHeaderPick() {
        single(1, 1);
    }

    public static void setupForHeader() {
        single(1, 1);
    }

    public static void setupHeaderPicker() {
        single(1, 1);
    }

    public static void configureForLogo() {
        single(1, 1);
    }

    // QR code cards: one 3:4 image, as the XiaoXin QR code screen sets it
    public static void configureForXiaoXin() {
        single(3, 4);
    }

    public static void prepareXiaoXinPick() {
        single(3, 4);
    }

    public static void setupForXiaoXin() {
        single(3, 4);
    }

    public static void setupXiaoXinPicker() {
        single(3, 4);
    }

    public static void configureForWeiXin() {
        single(3, 4);
    }

    public static void prepareWeiXinPick() {
        single(3, 4);
    }

    public static void setupForWeiXin() {
        single(3, 4);
    }

    public static void setupWeiXinPicker() {
        single(3, 4);
    }

    // the shop cover: one image, kept whole
    public static void configureForCover() {
        // 0:0 skips cropping in ImageGridActivity.
        single(0, 0);
    }
}
