/*
 * Keeps a list of observers and runs each one's executeTask in registration order when notified.
 * setData first copies the condition map into CacheManager, then sets the changed flag and
 * notifies, so observers read the new settings from CacheManager rather than from arguments.
 * notifyObserver can also be called on its own, running observers against whatever CacheManager
 * already holds.
 */
package com.torritix.generate.core;

import com.torritix.cache.CacheManager;
import com.torritix.enums.interaction.CoreInterationDataEnum;
import com.torritix.enums.interaction.UrlEnum;
import com.torritix.observe.inter.Observer;
import com.torritix.observe.inter.Subject;
import com.torritix.utils.Dict;

import java.util.ArrayList;
import java.util.Map;

/**
 * 调度器
 */
public class Operator implements Subject {
    /**
     * 数据改变标志
     **/
    private boolean changed = false;
    /**
     * The list allows duplicates: an observer registered twice runs twice, and removeObserver
     * drops only its first occurrence.
     */
    private ArrayList<Observer> mObservers;

    public Operator() {
        mObservers = new ArrayList<Observer>();
    }

    public void setData(Map<CoreInterationDataEnum, String> condition) {
        //保存数据
        cacheData(condition);
        changed = true;
        dataChange();
    }

    private void dataChange() {
        //通知之前注册的所有观察者
        notifyObserver();
    }

    /**
     * 注册
     */
    @Override
    public void registerObserver(Observer observer) {

        mObservers.add(observer);
    }

    /**
     * 移除
     */
    @Override
    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    /**
     * 通知，实际上调用的是观察者的executeTask方法
     */
    @Override
    public void notifyObserver() {
        // The size is read on each pass, so an observer added during notification also runs; the
        // boolean each task returns is ignored and does not stop later observers.
        for (int i = 0; i < mObservers.size(); i++) {
            mObservers.get(i).executeTask();
        }
    }

    /**
     * 缓存数据
     *
     * @param condition
     */
    private void cacheData(Map<CoreInterationDataEnum, String> condition) {
        // Every key is read with get, so a missing key other than URL caches null.
        CacheManager.setCookie(condition.get(CoreInterationDataEnum.COOKIE));
        String url = condition.get(CoreInterationDataEnum.URL);
        // Only this URL value sets the endpoint URLs, on the server that the rap2.host system
        // property names. Any other value leaves previously cached endpoints unchanged.
        if (url.equals(UrlEnum.taobao.toString())) {
            String host = System.getProperty("rap2.host", "http://rap2api.taobao.org");
            CacheManager.setModuleUrl(host + Dict.moduleUrl);
            CacheManager.setInterfaceUrl(host + Dict.interfaceUrl);
            CacheManager.setLockUrl(host + Dict.lockUrl);
            CacheManager.setParamUrl(host + Dict.paramUrl);
            CacheManager.setUnlockUrl(host + Dict.unLockUrl);
            CacheManager.setRepositoryUrl(host + Dict.repositoryUrl);
        }
        CacheManager.setPackageName(condition.get(CoreInterationDataEnum.PACKAGENAME));
        CacheManager.setRepositoryId(condition.get(CoreInterationDataEnum.REPOSITORYID));
        CacheManager.setCreatorId(condition.get(CoreInterationDataEnum.CREATORID));
    }
}
