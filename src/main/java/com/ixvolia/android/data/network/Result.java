/*
 * Abstract generic base; its public constructor takes a marker and delegates to the private one.
 */
package com.ixvolia.android.data.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result<T> {
    // 하위 클래스에서 호출하는 생성자
    public Result(DefaultConstructorMarker marker) {
        this();
    }

    private Result() {
    }
}
