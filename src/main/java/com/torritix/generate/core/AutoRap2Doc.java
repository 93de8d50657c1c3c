/*
 * Pushes the annotation scan to a Rap2 repository. generator registers a Rap2DocGenerateExecutor
 * on a new Operator and passes the condition map to setData, which caches the values in
 * CacheManager and then notifies, so the executor runs synchronously inside setData. main builds a
 * sample condition map and calls generator with it.
 */
package com.torritix.generate.core;

import com.torritix.enums.interaction.CoreInterationDataEnum;
import com.torritix.enums.interaction.UrlEnum;

import java.util.HashMap;
import java.util.Map;

public class AutoRap2Doc {
    /**
     * The condition map should hold all five CoreInterationDataEnum keys. URL is dereferenced in
     * Operator.cacheData, so a missing URL throws NullPointerException.
     */
    public void generator(Map<CoreInterationDataEnum, String> condition) {
        // Printed before any work; the matching message below runs only after setData returns,
        // which is after the executor has finished.
        System.out.println("rap2Doc\u9366\u3127\u568e\u9422\u71b8\u579a\u5bb8\u30e5\u53ff\u951b\u5c83\u7e4d\u741b\u5c7d\u7d11\u6fee\u5b28\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\ufffd");
        Operator operator = new Operator();
        // Registration must come before setData, because setData notifies at once; an observer
        // registered afterwards would not run.
        operator.registerObserver(new Rap2DocGenerateExecutor());//注册执行器
        operator.setData(condition);

        System.out.println("rap2Doc\u9366\u3127\u568e\u9422\u71b8\u579a\u5bb8\u30e5\u53ff\u951b\u5c83\u7e4d\u741b\u5c80\u7ca8\u93c9\u71b4\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\u5098\ufffd\ufffd");
    }

    public static void main(String[] args) {
        AutoRap2Doc rap2Doc = new AutoRap2Doc();
        Map<CoreInterationDataEnum, String> map = new HashMap();
        // The URL entry uses the enum's text, the only value that makes Operator.cacheData set the
        // endpoint URLs.
        map.put(CoreInterationDataEnum.URL, UrlEnum.taobao.toString());
        map.put(CoreInterationDataEnum.COOKIE,"koa.sid=<session-id>; koa.sid.sig=<session-signature>");
        map.put(CoreInterationDataEnum.REPOSITORYID,"26123");
        map.put(CoreInterationDataEnum.CREATORID,"27505");
        // PACKAGENAME selects the package that ClassResourceFacotry scans when no classes are
        // cached.
        map.put(CoreInterationDataEnum.PACKAGENAME,"com.lorderio.test");
        rap2Doc.generator(map);
    }
}
