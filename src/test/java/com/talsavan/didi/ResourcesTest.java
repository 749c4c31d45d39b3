package com.talsavan.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's aapt step: the app's R and the library packages' R point into one resource apk. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appAndLibraryResourcesResolveFromTheGeneratedApk() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("夜游团", context.getString(R.string.app_name));
        // Equal ids show that appcompat's R and the app's R point into one resource table.
        assertEquals(R.attr.colorPrimary, android.support.v7.appcompat.R.attr.colorPrimary);
        context.setTheme(R.style.AppTheme);
        TypedValue value = new TypedValue();
        // True only if AppTheme gives colorPrimary a value.
        assertTrue(context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true));
    }
}
