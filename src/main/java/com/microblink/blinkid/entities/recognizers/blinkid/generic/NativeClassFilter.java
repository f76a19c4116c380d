package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import androidx.annotation.Keep;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo;

/**
 * This class acts as a bridge between the native part of recognition
 * process and user-installed {@link ClassFilter} interface.
 */
final class NativeClassFilter {

    ClassFilter filter;

    NativeClassFilter(ClassFilter filter) {
        this.filter = filter;
    }

    @Keep
    boolean classFilter(long classInfoNative) {
        // With no filter set, every document class is accepted. The ClassInfo wraps the native
        // pointer with no owner.
        if (filter != null) {
            ClassInfo classInfo = new ClassInfo(classInfoNative, null);
            return filter.accept(classInfo);
        }
        return true;
    }
}
