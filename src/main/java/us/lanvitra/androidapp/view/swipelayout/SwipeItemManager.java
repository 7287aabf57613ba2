package us.lanvitra.androidapp.view.swipelayout;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemManager implements SwipeItemManagerInterface {
    /**
     * -1 marks that no row is open.
     */
    public final int invalidPosition = -1;
    protected SwipeAdapterInterface adapter;
    protected int openPosition = invalidPosition;
    protected Set<Integer> openPositions = new HashSet<>();
    protected Set<SwipeLayout> openLayouts = new HashSet<>();

    //定义一个枚举的成员变量
    private SwipeMode mode = SwipeMode.Single;

    public SwipeItemManager(SwipeAdapterInterface swipeAdapter) {
        // A null adapter is rejected at construction, so the adapter field is never null.
        if (swipeAdapter == null) throw new IllegalArgumentException("SwipeAdapterInterface can not be null");
        this.adapter = swipeAdapter;
    }
}
