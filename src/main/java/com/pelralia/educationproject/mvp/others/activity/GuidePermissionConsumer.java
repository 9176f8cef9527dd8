/*
 * Receives a runtime permission result on behalf of GuideActivity; accept takes no action for
 * either a granted or a denied permission.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class GuidePermissionConsumer implements Consumer<Permission> {

    final GuideActivity activity;

    GuidePermissionConsumer(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Permission permission) throws Exception {

    }
}
