package com.valmedex.wiwj.utils;

import android.app.Activity;

import java.lang.reflect.Field;

/**
 * Sets every field of the activity's class annotated with @InitViewUtil to findViewById(value);
 * call it after setContentView.
 */
public class InitView {

    public static void initView(Activity activity) throws IllegalAccessException {
        for (Field field : activity.getClass().getDeclaredFields()) {
            InitViewUtil annotation = field.getAnnotation(InitViewUtil.class);
            if (annotation != null) {
                field.setAccessible(true);
                field.set(activity, activity.findViewById(annotation.value()));
            }
        }
    }
}
