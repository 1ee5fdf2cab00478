// Stand-in for AndroidAutoSize (me.jessyan:autosize), a screen-scaling library not served by Maven Central: only the members this app calls.
package me.jessyan.autosize.unit;

/** Which units are scaled and the design canvas size; each setter returns this for chaining. */
public class UnitsManager {
    private boolean supportDP = true;
    private boolean supportSP = true;
    private float designWidth;
    private float designHeight;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setDesignSize(float designWidth, float designHeight) {
        this.designWidth = designWidth;
        this.designHeight = designHeight;
        return this;
    }

    public boolean isSupportDP() {
        return supportDP;
    }

    public boolean isSupportSP() {
        return supportSP;
    }

    public float getDesignWidth() {
        return designWidth;
    }

    public float getDesignHeight() {
        return designHeight;
    }
}
