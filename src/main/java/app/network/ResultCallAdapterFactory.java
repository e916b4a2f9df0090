package app.network;

import com.ixvolia.android.data.network.Result;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import qe.p0_2;

import vc.j_2;
import vc.l_2;

public final class ResultCallAdapterFactory extends qe.d_2 {
    @Override
    public final qe.e_2 a(Type returnType, Annotation[] annotations, p0_2 retrofit) {
        j_2.k(returnType, "returnType");
        j_2.k(annotations, "annotations");
        j_2.k(retrofit, "retrofit");
        // Returns null unless the raw return type is qe.c_2 and its first type argument's raw type
        // is Result.
        if (!j_2.b(l_2.D(returnType), qe.c_2.class)) {
            return null;
        }
        // A raw call type or a raw Result is treated as a declaration error and throws instead of
        // returning null.
        if (returnType instanceof ParameterizedType) {
            Type resultType = l_2.B(0, (ParameterizedType) returnType);
            if (!j_2.b(l_2.D(resultType), Result.class)) {
                return null;
            }
            if (resultType instanceof ParameterizedType) {
                Type bodyType = l_2.B(0, (ParameterizedType) resultType);
                j_2.h(bodyType);
                return new ResultCallAdapter(bodyType);
            }
            throw new IllegalStateException("Response must be parameterized as Result<Foo> or Result<out Foo>".toString());
        }
        throw new IllegalStateException("return type must be parameterized as Call<Result<Foo>> or Call<Result<out Foo>>".toString());
    }
}
