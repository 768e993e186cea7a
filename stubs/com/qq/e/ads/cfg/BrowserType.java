// Stand-in for Tencent GDT's landing-page browser choice (com.qq.e.ads.cfg.BrowserType; no Maven artifact).
package com.qq.e.ads.cfg;

public enum BrowserType {
    Default, Inner, Sys
}
