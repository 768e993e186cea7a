package app.core;

import app.cache.Cache;

/**
 * response的核心类
 * 处理请求的返回值
 * T为抽象的一个数据类型
 */
public class Response<T> {

	/**
	 * Mutable and false until set, unlike the final fields below, which are fixed at construction.
	 */
	public boolean cancelled = false;

	/**
	 * 数据
	 */
	public final T value;

	public final Cache.Entry source;

	/**
	 * 异常错误
	 */
	public final ProcessingException error;

	/**
	 * Neither constructor sets this, so it stays 0 until assigned.
	 */
	public long expiresAt;

	/**
	 * 有异常的时候
	 * @param error
	 */
	public Response(ProcessingException error) {
		// Error responses carry no value and no cache entry, so check error before reading value.
		this.value = null;
		this.source = null;
		this.error = error;
	}

	/**
	 * response的构造函数
	 * @param value
	 * @param source
	 */
	public Response(T value, Cache.Entry source) {
		this.value = value;
		this.source = source;
		this.error = null;
	}

	/**
	 * 结果的监听回调
	 * @param <T>
	 */
	public interface ResponseListener<T> {
		/**
		 * 成功
		 */
		void onResponse(Response<T> response);

		/**
		 * 失败
		 */
		void onFailure(Response<T> error);

	}

}
