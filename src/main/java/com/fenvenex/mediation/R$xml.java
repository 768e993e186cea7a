package com.fenvenex.mediation;

/**
 * XML resource ids; open each one with Resources.getXml, which returns an XmlResourceParser.
 */
public final class R$xml {
    public static final int gdt_file_path = 2131886082;
    public static final int xm_file_path = 2131886089;
}
