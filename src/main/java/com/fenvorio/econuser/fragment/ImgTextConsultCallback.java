package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ImgTextConsultListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Shows an image-text consult list on MyServiceFragment, then ends its refreshing state. Other
 * result types fail the cast.
 */
class ImgTextConsultCallback implements ResultCallback
{
    final MyServiceFragment owner;

    ImgTextConsultCallback(final MyServiceFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResult( final BaseBean result )
    {
        owner.showConsults( (ImgTextConsultListResultBean) result );
        owner.stopRefreshing();
    }
}
