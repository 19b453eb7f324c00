package cn.calbetor.module.app;

/**
 * An element a BaseActivity keeps on its stack while it lives (addStackElement/delStackElement).
 */
public interface StackElement {
}
