package com.ixvolia.android.data.network;

public abstract class Result<T> {
    // 하위 클래스에서 호출하는 생성자
    public Result(int i) {
        this();
    }

    private Result() {
    }
}
