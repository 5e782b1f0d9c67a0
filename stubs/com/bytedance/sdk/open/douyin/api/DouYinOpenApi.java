// Stand-in for the Douyin open SDK's API handle (share / sign-in). Douyin is not on this machine.
package com.bytedance.sdk.open.douyin.api;

public interface DouYinOpenApi {
}
