/*
 * Runnable that also reports a Priority and a name; DeviceInfo.handleEvent accepts it.
 */
package app.core;

/**
 * 带优先级的任务
 */

public interface PrioritizedTask extends Runnable {
	/**
	 * 获取优先级
	 * @return
	 */
	Priority getPriority();

	String name();

}
