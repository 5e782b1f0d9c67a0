package scroll;

/**
 * 滚动方向
 */
public enum ScrollDirection {
    /** 向下滚动*/
    DOWN,

    /** 向上滚动*/
    UP;
}
