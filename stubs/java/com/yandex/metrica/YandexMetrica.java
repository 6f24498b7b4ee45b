/*
 * Stand-in for Yandex Metrica's YandexMetrica (com.yandex.metrica; the analytics service is not
 * reached here). It sends nothing and only keeps the configuration it is activated with and the
 * application whose activities it is told to track.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    private static YandexMetricaConfig config;
    private static Application trackedApplication;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        YandexMetrica.trackedApplication = application;
    }
}
