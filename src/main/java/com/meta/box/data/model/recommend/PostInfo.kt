package com.meta.box.data.model.recommend

/**
 * Every field is nullable, so a null likeCount stays distinct from zero likes.
 */
data class PostInfo(
    var postId: String?,   //帖子id
    var gameName: String?, //游戏名称
    var title: String?,     //标题
    var iconUrl: String?,   //游戏图标url
    var likeCount: Long?,   //点赞数
    var picUrl: String?,    //图片url
    var gifUrl: String?)      //动图url
