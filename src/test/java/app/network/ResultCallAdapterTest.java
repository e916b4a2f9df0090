/*
 * Tests ResultCallAdapterFactory and ResultCallAdapter against a MockWebServer. Calls declared as
 * Call of Result come back as Success, Failure, NetworkError or Unexpected. The factory declines
 * other return types and rejects raw ones. The future modes complete from the response, and qe.l_2
 * runs each callback through its executor.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvolia.android.data.network.Result;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public class ResultCallAdapterTest {
    /**
     * Gson fills name from a JSON object body; an array body cannot become a Foo.
     */
    static final class Foo {
        String name;
    }

    /**
     * Four declarations of one endpoint differ only in return type, so the factory's decision
     * rests on that type alone.
     */
    interface Api {
        @GET("foo")
        Call<Result<Foo>> foo();

        @GET("foo")
        Call<Foo> plain();

        @GET("foo")
        Call raw();

        @GET("foo")
        Call<Result> rawResult();
    }

    private final MockWebServer server = new MockWebServer();
    private Retrofit retrofit;
    private Api api;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Built with the same adapter factory and Gson converter as RemoteSource, but pointed at
        // the mock server.
        retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addCallAdapterFactory(new ResultCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(Api.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Enqueues the call and blocks until either callback fires, returning the body on a response
     * and the throwable on a failure. The ten-second limit fails the test instead of letting it
     * hang.
     */
    private static Object await(Call<?> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                result.set(response.body());
                done.countDown();
            }

            @Override
            public void onFailure(Call c, Throwable t) {
                result.set(t);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void callsYieldEachResultKind() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"shop\"}"));
        Object success = await(api.foo());
        // A 200 with a JSON object yields Success carrying the converted Foo.
        assertEquals("shop", ((Foo) ((Success) success).body).name);

        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        // A 404 yields Failure holding the code and the raw body text, compared by equality.
        assertEquals(new Failure(404, "missing"), await(api.foo()));

        // Dropping the connection before any response yields NetworkError.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertTrue(await(api.foo()) instanceof NetworkError);

        server.enqueue(new MockResponse().setBody("[1]"));
        // A valid JSON array where an object is expected yields Unexpected.
        assertTrue(await(api.foo()) instanceof Unexpected);
    }

    @Test
    public void factoryDeclinesOtherTypesAndRejectsRawDeclarations() throws Exception {
        ResultCallAdapterFactory factory = new ResultCallAdapterFactory();
        Annotation[] none = new Annotation[0];
        // get returns null, so Retrofit goes on to other factories, both for a type that is not a
        // Call and for a Call whose element is not Result.
        assertNull(factory.get(String.class, none, retrofit));
        assertNull(factory.get(Api.class.getMethod("plain").getGenericReturnType(), none, retrofit));
        // For Call of Result of Foo, the converter must produce the inner Foo.
        assertEquals(Foo.class, factory.get(Api.class.getMethod("foo").getGenericReturnType(), none, retrofit).responseType());
        // A raw Call and a Call of raw Result are declaration errors thrown as
        // IllegalStateException, not types the factory declines.
        for (String method : new String[]{"raw", "rawResult"}) {
            Type type = Api.class.getMethod(method).getGenericReturnType();
            try {
                factory.get(type, none, retrofit);
                fail(method);
            } catch (IllegalStateException expected) {
            }
        }
    }

    @Test
    public void futureModesCompleteFromTheCall() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(400));
        // Mode 1 gives a future of the body; a 400 completes it exceptionally with an
        // HttpException that carries the code.
        CompletableFuture<?> body = (CompletableFuture<?>) new ResultCallAdapter(1, Foo.class).adapt(api.plain());
        try {
            body.get(10, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertEquals(400, ((HttpException) e.getCause()).code());
        }

        server.enqueue(new MockResponse().setResponseCode(400));
        // Mode 2 gives a future of the whole Response, which completes normally even for a 400.
        CompletableFuture<?> response = (CompletableFuture<?>) new ResultCallAdapter(2, Foo.class).adapt(api.plain());
        assertEquals(400, ((Response<?>) response.get(10, TimeUnit.SECONDS)).code());
    }

    @Test
    public void executorModeDeliversThroughItsExecutor() throws Exception {
        AtomicInteger ran = new AtomicInteger();
        // Counts each task, then runs it at once on the calling thread.
        Executor executor = command -> {
            ran.incrementAndGet();
            command.run();
        };
        server.enqueue(new MockResponse().setBody("{\"name\":\"a\"}"));
        Call<?> call = new qe.l_2(executor, api.plain());
        assertEquals("a", ((Foo) await(call)).name);

        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        // A dropped connection reaches onFailure as an IOException, still through the executor.
        assertTrue(await(new qe.l_2(executor, api.plain())) instanceof java.io.IOException);
        // One run per call, for the success and the failure alike, shows each callback went
        // through the executor exactly once.
        assertEquals(2, ran.get());
    }
}
