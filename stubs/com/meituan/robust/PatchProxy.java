// Stand-in for Meituan Robust's runtime (com.meituan.robust:robust, not served): the guard at the top of
// each patchable method. With no redirect set it answers "not supported", so the method runs its own body.
package com.meituan.robust;

public class PatchProxy {
    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult proxyResult = new PatchProxyResult();
        String methodName = (isStatic ? "static:" : "") + methodNumber;
        if (redirect != null && redirect.isSupport(methodName, args)) {
            proxyResult.isSupported = true;
            proxyResult.result = redirect.accessDispatch(methodName, args);
        }
        return proxyResult;
    }
}
