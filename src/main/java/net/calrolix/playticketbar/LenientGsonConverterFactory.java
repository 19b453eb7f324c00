/*
 * A Retrofit converter factory that turns response bodies into objects with Gson in lenient mode,
 * and request objects into UTF-8 JSON bodies. Each converter gets its type adapter from the
 * wrapped Gson when Retrofit asks for the converter, and reuses it on every call. Instances come
 * only from the create methods, which reject a null Gson.
 */
package net.calrolix.playticketbar;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换器，解析响应时用宽松模式（接受不完全规范的 JSON）
 */
public final class LenientGsonConverterFactory extends Converter.Factory {

    /**
     * Content type given to every request body this factory builds.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create() {
        return create(new Gson());
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        // Fails when the factory is set up, rather than on the first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // Reading the body as a character stream lets OkHttp take the charset from the
                // response's content type.
                JsonReader reader = gson.newJsonReader(value.charStream());
                // Lenient parsing accepts JSON that Gson would otherwise reject, such as unquoted
                // names or single-quoted strings.
                reader.setLenient(true);
                try {
                    return adapter.read(reader);
                } finally {
                    // The body is closed even when parsing throws, which releases the connection.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Unchecked cast so that any value can be written with the adapter looked up for the
        // declared parameter type.
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                Buffer buffer = new Buffer();
                Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
                JsonWriter jsonWriter = gson.newJsonWriter(writer);
                adapter.write(jsonWriter, value);
                // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading
                // the buffer before this could miss characters still held in the writer.
                jsonWriter.close();
                return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
            }
        };
    }
}
