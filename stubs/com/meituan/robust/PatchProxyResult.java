// Stand-in for Meituan Robust's runtime (com.meituan.robust:robust, not served): what PatchProxy.proxy
// answers: whether a patch ran the method, and its result.
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
