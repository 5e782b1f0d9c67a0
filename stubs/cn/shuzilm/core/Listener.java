// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core): the callback that receives an id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
