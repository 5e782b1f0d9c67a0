// Stand-in for the Shuzilm device-id SDK's result listener (cn.shuzilm.core.Listener); see Main.java.
package cn.shuzilm.core;

public interface Listener {
    void handler(String result);
}
