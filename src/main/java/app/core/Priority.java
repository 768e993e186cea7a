package app.core;

/**
 * 任务优先级
 */
public enum Priority {

	/*立马运行*/
	IMMEDIATE,

	/*高优先级*/
	HIGH,

	/*中优先级*/
	NORMAL,

	/*低优先级*/
	LOW
}
