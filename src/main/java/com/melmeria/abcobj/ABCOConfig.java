package com.melmeria.abcobj;

/**
 * The remote ad config, read by Gson. A new one has empty ids, so no ad service is started.
 */
public class ABCOConfig {
    public Ads ads = new Ads();

    public static class Ads {
        public String id_app = "";
        public String flury_id = "";
    }
}
