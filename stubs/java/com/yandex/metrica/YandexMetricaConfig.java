/*
 * Stand-in for Yandex Metrica's YandexMetricaConfig (com.yandex.metrica; the analytics service is
 * not reached here): the API key, made with newConfigBuilder(apiKey).build().
 */
package com.yandex.metrica;

public final class YandexMetricaConfig {
    public final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    /**
     * Has only build(); the library's builder also offers withLogs and more.
     */
    public static final class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
