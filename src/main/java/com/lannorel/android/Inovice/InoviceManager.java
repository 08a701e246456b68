package com.lannorel.android.Inovice;

/**
 * Process-wide singleton that will hold the last parsed invoice reply.
 */
public class InoviceManager {
    private static InoviceManager mInstance;
    private InoviceResponsePojo mInoviceResponsePojo;

    /**
     * Created lazily on first call, without synchronisation.
     */
    public static InoviceManager getInstance() {
        if (mInstance == null) {
            mInstance = new InoviceManager();
        }
        return mInstance;
    }

    /**
     * Returns null until an invoice reply has been parsed.
     */
    public InoviceResponsePojo getinvoiceObject() {
        return mInoviceResponsePojo;
    }
}
