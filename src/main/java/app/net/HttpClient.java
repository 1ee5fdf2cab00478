/*
 * Builds and caches Retrofit service proxies over OkHttp for the app's REST calls. getService
 * looks up or creates one proxy per base URL. Creating one goes through createRetrofit, which
 * wires in a client from createOkHttpClient, an empty-body converter ahead of Gson, and an RxJava2
 * call adapter. Each request passes three application interceptors in order: the first adds auth,
 * platform, language and content-type headers, the logging one prints the URL, request body and
 * response, and the offline one forces cache use and rewrites Cache-Control by network state. One
 * shared instance is reached through getInstance.
 */
package app.net;

import com.priralia.onlink.MainApp;

import app.base.util.AppLogger;
import app.base.util.DictManager;
import app.base.util.LocaleUtils;
import app.base.util.NetworkUtils;
import app.base.util.StringUtils;
import app.base.util.UserSession;

import common.json.GsonHelper;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP客户端工具类
 * <p>
 * 基于 Retrofit2 + OkHttp3 封装的网络请求工具类：
 * - 使用单例模式
 * - 使用 Gson 进行数据解析
 * - 自定义拦截器处理请求头、日志打印和缓存策略
 *
 * @see OnlinkApi 服务接口定义
 */
public class HttpClient {

    /** Retrofit 实例，用于创建服务接口 */
    public Retrofit retrofit;

    /** 服务接口缓存映射表 */
    public final Map<String, Object> serviceCache = new ConcurrentHashMap<>();

    /** UTF-8 字符集常量 */
    public static final java.nio.charset.Charset UTF8 = java.nio.charset.Charset.forName("UTF-8");

    /**
     * 使用 Holder 模式实现单例
     */
    public static HttpClient getInstance() {
        // Delegating to the nested holder defers construction until the first call, and the JVM
        // initialises that class only once, so every caller gets the same object.
        return ClientHolder.getInstance();
    }

    public static class ClientHolder {
        public static final HttpClient instance = new HttpClient();

        public static HttpClient getInstance() {
            return instance;
        }
    }

    /**
     * 创建 OkHttpClient 实例
     *
     * @param contentType 请求内容类型，如 "application/json"
     * @return 配置好的 OkHttpClient 实例
     */
    public final OkHttpClient createOkHttpClient(String contentType) {
        // Each call builds a new client with its own interceptor chain, but the logging and
        // offline interceptors are shared objects reused by every client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Runs first among the application interceptors, so the logging and offline interceptors
        // receive the request with these headers already set.
        builder.addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // 添加授权令牌
            // Only once signed in: before login the token is empty and no header is sent.
            String token = UserSession.getInstance().getToken();
            if (StringUtils.isNotEmpty(token)) {
                requestBuilder.addHeader("Authorization", token);
            }
            // 添加应用程序相关信息
            requestBuilder.addHeader("Os", "Android");
            requestBuilder.addHeader("Os-Version", StringUtils.getOsVersion());
            requestBuilder.addHeader("App-Package", "com.priralia.onlink");
            requestBuilder.addHeader("App-Version", "4.1.3");
            // 添加 语系
            requestBuilder.addHeader("Accept-Language", DictManager.getInstance().getLanguage() == null ?
                    LocaleUtils.getLanguage() : DictManager.getInstance().getLanguage());
            // 添加MIME类型
            // JSON unless the caller named another type (e.g. multipart/form-data).
            requestBuilder.addHeader("Content-Type", StringUtils.isEmpty(contentType) ? "application/json" : contentType);
            return chain.proceed(requestBuilder.build());
        });
        // Added after the header interceptor and before the offline one, so the response it logs
        // has already had its Cache-Control rewritten by offlineCacheInterceptor.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(offlineCacheInterceptor);
        // Registered a second time as a network interceptor, so OkHttp also runs it on each
        // request that actually goes to the network and on the raw network response.
        builder.addNetworkInterceptor(offlineCacheInterceptor);

        // 100 * 60 gives 6000 seconds, that is 100 minutes, for connect, read and write alike.
        builder.connectTimeout(100 * 60, TimeUnit.SECONDS);
        builder.readTimeout(100 * 60, TimeUnit.SECONDS);
        builder.writeTimeout(100 * 60, TimeUnit.SECONDS);
        // Lets OkHttp retry a request on another route after a connection failure.
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    /**
     * 配置并创建 Retrofit 实例
     *
     * @param baseUrl     API 基础地址
     * @param contentType 请求内容类型
     * @return 配置好的 Retrofit 实例
     */
    public final Retrofit createRetrofit(String baseUrl, String contentType) {
        // Overwrites the retrofit field on every call, so it always refers to the most recently
        // built instance, whatever base URL that used.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createOkHttpClient(contentType))
                // Added before Gson, so Retrofit consults this factory first; non-empty bodies are
                // passed on to Gson.
                .addConverterFactory(new NullOnEmptyConverterFactory()) // 添加空响应处理工厂
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * 获取API服务实例
     * 默认使用缓存机制, 避免重复创建实例
     *
     * @param baseUrl     API 基础地址
     * @param contentType 请求内容类型
     * @param isStream    为 true 时不使用缓存
     * @return OnlinkApi 接口的实现
     */
    public OnlinkApi getService(String baseUrl, String contentType, boolean isStream) {
        // Streaming callers get a fresh proxy every time and nothing is cached for them; all other
        // callers share one proxy per baseUrl.
        if (!isStream) {
            // 从缓存中获取 HTTP 实例
            if (serviceCache.containsKey(baseUrl)) {
                // ConcurrentHashMap never stores null, so tmp is null only if another thread
                // removed the key between containsKey and get.
                Object tmp = serviceCache.get(baseUrl);
                if (tmp == null) {
                    // 不存在则创建，并缓存
                    OnlinkApi apiService = createRetrofit(baseUrl, contentType).create(OnlinkApi.class);
                    serviceCache.put(baseUrl, apiService);
                    return apiService;
                } else {
                    // 存在直接返回
                    return (OnlinkApi) tmp;
                }
            } else {
                // 缓存中不存在直接创建，并缓存
                OnlinkApi apiService = createRetrofit(baseUrl, contentType).create(OnlinkApi.class);
                // The key is the base URL alone, so a later call with the same URL and a different
                // contentType gets this proxy, whose Content-Type header uses the first value. If
                // two threads miss at the same time, each builds a proxy and the later put wins.
                serviceCache.put(baseUrl, apiService);
                return apiService;
            }
        } else {
            // 不使用缓存，直接创建新实例
            return createRetrofit(baseUrl, contentType).create(OnlinkApi.class);
        }
    }

    /**
     * 将请求体转换为字符串
     *
     * @param request 请求体
     * @return 解析后的字符串
     * @throws UnsupportedEncodingException 编码异常
     */
    public static String bodyToString(final RequestBody request, final Buffer buffer) throws UnsupportedEncodingException {
        // Delegates unchanged to parseFormBody, so both names give the same string for the same
        // body and buffer.
        return parseFormBody(request, buffer);
    }


    /**
     * 获取UTF-8字符集
     *
     * @return UTF-8字符集对象
     */
    public static java.nio.charset.Charset getUtf8Charset() {
        return UTF8;
    }

    /**
     * 解析表单请求体
     *
     * @param requestBody 请求体
     * @param buffer      缓冲区
     * @return 解析后的字符串
     * @throws UnsupportedEncodingException 编码异常
     */
    public static String parseFormBody(RequestBody requestBody, Buffer buffer) throws UnsupportedEncodingException {
        // A body with no content type, or a multipart one, is not read and yields the literal text
        // "null"; for example, a multipart/form-data upload logs "null".
        if (requestBody.contentType() != null && !requestBody.contentType().toString()
                .contains("multipart")) {
            // Reading empties the buffer, so each buffer can be decoded only once.
            String raw = buffer.readUtf8();
            try {
                // URL-decoding also turns '+' into a space, so a JSON body containing "a+b" is
                // logged as "a b".
                return URLDecoder.decode(raw, "UTF-8");
            } catch (IllegalArgumentException e) {
                // A '%' not followed by two hex digits makes URLDecoder throw
                // IllegalArgumentException; the undecoded text is returned instead.
                return raw;
            }
        } else {
            return "null";
        }
    }

    /**
     * 日志拦截器，用于打印请求和响应详情
     */
    public final Interceptor loggingInterceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            // 构建请求缓冲
            Buffer requestBuffer = new Buffer();
            // The body is copied into a separate buffer for logging; when there is no body, only a
            // debug note is written.
            if (request.body() != null) {
                request.body().writeTo(requestBuffer);
            } else {
                AppLogger.debug("request.body() == null");
            }

            //打印请求信息
            AppLogger.info("----------Request Start----------------");
            AppLogger.info(request.url().toString());
            // bodyToString drains requestBuffer here, and that buffer is not read again
            // afterwards.
            AppLogger.info(request.body() != null ? bodyToString(request.body(), requestBuffer) : "");

            //打印响应信息
            Response response = chain.proceed(request);

            Headers headers = response.headers();
            int headerSize = headers.size();
            for (int i = 0; i < headerSize; i++) {
                // 打印响应头部信息
                AppLogger.info(headers.name(i) + ": " + headers.value(i));
            }

            ResponseBody body = response.body();
            // contentLength is -1 when the length is unknown, which still passes the != 0 check
            // below, so chunked bodies are logged too.
            long responseLength = body.contentLength();
            BufferedSource source = body.source();
            // Pulls the whole body into the source's buffer without consuming it, so Retrofit's
            // converters can still read the full content afterwards.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            // Falls back to UTF-8 when the response has no media type, or its media type names no
            // charset.
            Charset charset = getUtf8Charset();
            MediaType type = body.contentType();
            if (type != null) {
                charset = type.charset(getUtf8Charset());
            }
            if (responseLength != 0) {
                // Reading from a clone leaves the buffered bytes in place for the real consumer.
                AppLogger.info(buffer.clone().readString(charset));
            }
            AppLogger.info("----------Request End----------");
            return response;
        }
    };


    /**
     * 离线缓存拦截器
     * 根据网络状态调整缓存策略
     */
    public static final Interceptor offlineCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // With no network, the request is rewritten to FORCE_CACHE so OkHttp may answer only
            // from its cache, never from the network.
            if (!NetworkUtils.isNetworkAvailable(MainApp.getAppInstance())) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                AppLogger.warn("no network");
            }

            Response response = chain.proceed(request);

            if (NetworkUtils.isNetworkAvailable(MainApp.getAppInstance())) {
                String cacheControl = request.cacheControl().toString();
                return response.newBuilder().header("Cache-Control", cacheControl).removeHeader("Pragma").build();
            } else {
                return response.newBuilder().header("Cache-Control", "public, ss").removeHeader("Pragma").build();
            }
        }
    };



    /**
     * 自定义空响应处理转换器工厂
     * 用于处理服务器返回空响应的情况
     */
    public class NullOnEmptyConverterFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Asks Retrofit for the next converter after this factory, which with the factories
            // registered in createRetrofit is the Gson one.
            final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);

            return new Converter<ResponseBody, Object>() {

                @Override
                public Object convert(ResponseBody body) throws IOException {
                    // Only an explicit length of 0 gives null; an unknown length of -1 still goes
                    // to the Gson delegate.
                    if (body.contentLength() == 0) {
                        return null;
                    }
                    return delegate.convert(body);
                }
            };
        }
    }
}
