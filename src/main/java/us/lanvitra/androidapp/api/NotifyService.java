package us.lanvitra.androidapp.api;

import c.a.j;

import g.c.a_2;
import g.c.b_2;
import g.c.d_2;
import g.c.e_2;
import g.c.m;
import g.c.q;

import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.NotifyModel;

public interface NotifyService {

    /**
     * msgType is an int here but a string in deleteNotifyHistory; offset and limit are strings.
     */
    @e_2("notify/history")
    j<NotifyModel> getNotifyHistory(@q("lang") String lang, @q("msg_type") int msgType,
                                             @q("offset") String offset, @q("limit") String limit);

    @a_2("notify/history")
    j<BaseModel> deleteNotifyHistory(@q("messageId") String messageId, @q("msg_type") String msgType);

    /**
     * Only the message id is sent; no msg_type is passed to mark it read.
     */
    @d_2
    @m("notify/read-notify")
    j<BaseModel> markNotifyRead(@b_2("messageId") String messageId);
}
