/*
 * Retrofit CallAdapter factory that claims service methods returning Call<Result<T>> and gives
 * each a mode 0 ResultCallAdapter whose response type is T. For any other raw return type it
 * returns null, so Retrofit goes on to its other factories.
 */
package app.network;

import com.ixvolia.android.data.network.Result;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import vc.j_2;

public final class ResultCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public final CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        j_2.k(returnType, "returnType");
        j_2.k(annotations, "annotations");
        j_2.k(retrofit, "retrofit");
        // Returns null unless the raw return type is Call and its first type argument's raw type
        // is Result.
        if (!j_2.b(getRawType(returnType), Call.class)) {
            return null;
        }
        if (returnType instanceof ParameterizedType) {
            // Index 0's upper bound also resolves the wildcard in Call<Result<out Foo>>. For
            // example, Call<Result<User>> yields Result<User>.
            Type resultType = getParameterUpperBound(0, (ParameterizedType) returnType);
            if (!j_2.b(getRawType(resultType), Result.class)) {
                return null;
            }
            if (resultType instanceof ParameterizedType) {
                // The second unwrap yields the body type, User in that example.
                Type bodyType = getParameterUpperBound(0, (ParameterizedType) resultType);
                j_2.h(bodyType);
                return new ResultCallAdapter(bodyType);
            }
            // A raw Result gives no body type, so service setup fails instead of falling back to
            // another factory.
            throw new IllegalStateException("Response must be parameterized as Result<Foo> or Result<out Foo>".toString());
        }
        // Reached for a raw Call with no type argument. Unlike a non-Call return, this fails
        // instead of returning null.
        throw new IllegalStateException("return type must be parameterized as Call<Result<Foo>> or Call<Result<out Foo>>".toString());
    }
}
