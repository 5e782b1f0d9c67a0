package com.meta.box.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewLoadingBindingTest {
    @Test
    public void inflatesTheLoadingViewFromTheAppsResources() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        ViewLoadingBinding binding = ViewLoadingBinding.inflate(LayoutInflater.from(app), parent);
        assertEquals(parent, binding.getRoot());
        assertEquals("加载中…", binding.tvLoading.getText().toString());
        assertEquals(View.GONE, binding.llNetError.getVisibility());
    }
}
