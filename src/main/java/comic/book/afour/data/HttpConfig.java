/*
 * init builds an OkHttpClient with 10-second connect, read and write timeouts and a cookie jar
 * built on the RxHttpCookie folder under the external cache directory. Its socket factory settings
 * come from a.c(), and the client is handed to p.m. init also passes an RxHttpCache folder to
 * i.e_2.h.
 */
package comic.book.afour.data;

import android.app.Application;

import i.f.i.p;
import i.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpConfig {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application mContext) {

        // 创建OKHttpClient对象
        final File cookieCacheDirectory = new File(mContext.getExternalCacheDir(), "RxHttpCookie");
        a.c sslParams = a.c();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new i.f.e.a(cookieCacheDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.a, sslParams.b)
                .build();
        p.m(okHttpClient);
        p.p(true,true);

        File httpCacheDirectory = new File(mContext.getExternalCacheDir(), "RxHttpCache");
        i.e_2.h(httpCacheDirectory, 100000L, i.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE); // 配置缓存
        i.e_2.j("time");

    }

}
