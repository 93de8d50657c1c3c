/*
 * Contract for a unit of work that runs one task and reports its outcome as a boolean.
 */
package com.torritix.observe.inter;

/**
 * @function:观察者执行任务
 * @return:boolean
 * */
public interface Observer {
	boolean executeTask();
}
