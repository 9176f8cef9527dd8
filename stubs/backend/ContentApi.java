/*
 * Part of the backend stand-in (see Backend.java): what the app shows and the student adds to it.
 * Adverts, articles, hot keywords, teachers, products (IsBuy from the student's paid orders),
 * course catalogs, lectures, course Q&A, study notes, favourites, broadcast messages, study
 * progress and the protected course material.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.*;

final class ContentApi {

    private ContentApi() {
    }

    static void register() {
        ROUTES.put("Advert/GetAllAdvertList", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : list(arr("adverts"))) {
                if (q.str("AdvClient").isEmpty() || s(a, "AdvClient").equals(q.str("AdvClient"))) {
                    out.add(a);
                }
            }
            return ok(toArray(out));
        });
        ROUTES.put("Article/GetArticleList", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : list(arr("articles"))) {
                if (!q.has("ArticleTypeId") || s(a, "ArticleTypeId").equals(q.str("ArticleTypeId"))) {
                    out.add(a);
                }
            }
            return page(out, q);
        });
        ROUTES.put("Article/GetArticleTypeComboboxDto", q -> ok(arr("articleTypes")));
        ROUTES.put("Article/GetArticle", q -> {
            JsonObject a = find(arr("articles"), "ArticleId", q.query.getOrDefault("keyValue", q.str("keyValue")));
            if (a == null) {
                throw refuse("文章不存在");
            }
            JsonObject data = new JsonObject();
            data.add("Article", a);
            return ok(data);
        });
        ROUTES.put("Product/GetHotKeywordsList", q -> {
            int size = Integer.parseInt(q.query.getOrDefault("pageSize", "10"));
            JsonArray out = new JsonArray();
            for (JsonElement k : arr("hotKeywords")) {
                if (out.size() < size) {
                    JsonObject o = new JsonObject();
                    o.add("Keywords", k);
                    out.add(o);
                }
            }
            return ok(out);
        });
        ROUTES.put("Teacher/GetTeacherList", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : list(arr("teachers"))) {
                if (s(t, "TechName").contains(q.str("TeacherName"))) {
                    out.add(teacher(t, q.userId()));
                }
            }
            return page(out, q);
        });
        ROUTES.put("Teacher/GetTeacherInfo", q -> {
            JsonObject t = find(arr("teachers"), "TechId", q.str("TechId"));
            if (t == null) {
                throw refuse("讲师不存在");
            }
            return ok(teacher(t, q.userId()));
        });
        ROUTES.put("Order/StudentGetProductList", ContentApi::productList);
        ROUTES.put("Order/StudentGetProductDetail", q -> ok(productView(product(q.str("ProductId")), q.userId())));
        ROUTES.put("Order/StudentGetCourseList", q -> {
            product(q.str("ProductId"));
            JsonObject data = new JsonObject();
            JsonObject catalogs = obj("catalogs");
            JsonArray subjects = catalogs.has(q.str("ProductId")) ? catalogs.getAsJsonArray(q.str("ProductId")).deepCopy() : new JsonArray();
            // a course's Speed = the furthest progress (%) this student reported for it
            for (JsonObject subject : list(subjects)) {
                for (JsonObject catalog : list(subject.getAsJsonArray("Catalogs"))) {
                    for (JsonObject c : list(catalog.getAsJsonArray("Courses"))) {
                        for (JsonObject r : list(arr("studyHistory"))) {
                            if (s(r, "Kind").equals("progress") && s(r, "XueYuanId").equals(q.userId())
                                    && s(r, "ProductId").equals(q.str("ProductId")) && s(r, "CourseId").equals(s(c, "CourseId"))) {
                                c.addProperty("Speed", Math.max(i(c, "Speed"), i(r, "StatusId")));
                            }
                        }
                    }
                }
            }
            data.add("Subjects", subjects);
            return ok(data);
        });
        ROUTES.put("Product/GetFamousTeacherLectureList", ContentApi::lectures);
        ROUTES.put("Product/GetHotTeacherLectureList", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : list(arr("products"))) {
                if (i(p, "IsLecture") == 1) {
                    out.add(lecture(p));
                }
            }
            out.sort(Comparator.comparing((JsonObject o) -> -d(o, "SellCount")));
            return page(out, q);
        });
        ROUTES.put("Course/GetCourseQA", ContentApi::comments);
        ROUTES.put("Course/AskCourseQuestion", ContentApi::ask);
        ROUTES.put("Course/ReplyCourseQuestion", ContentApi::reply);
        ROUTES.put("Course/GetCourseStudyNoteList", ContentApi::notes);
        ROUTES.put("Course/SubmitCourseStudyNote", ContentApi::saveNote);
        ROUTES.put("Course/DeleteCourseStudyNote", q -> {
            JsonObject n = find(arr("notes"), "Id", q.str("Id"));
            if (n == null) {
                throw refuse("笔记不存在");
            }
            arr("notes").remove(n);
            return ok(new JsonArray(), "删除成功");
        });
        ROUTES.put("Student/StudentAddToFavorite", ContentApi::toggleFavorite);
        ROUTES.put("Student/AppStudentGetFavorite", ContentApi::favorites);
        ROUTES.put("Student/SemptyFavorite", q -> {
            String user = q.needUser().get("Id").getAsString();
            for (JsonObject f : list(arr("favorites"))) {
                if (s(f, "StudentId").equals(user) && s(f, "FavoriteType").equals(q.str("FavoriteType"))) {
                    arr("favorites").remove(f);
                }
            }
            return ok("", "已清空");
        });
        ROUTES.put("Broadcast/AppGetBroadcastTopSum", ContentApi::unreadCounts);
        ROUTES.put("Student/AppGetBroadcastTopSum", q -> {
            JsonObject counts = unreadCounts(q).getAsJsonObject("data");
            int sum = 0;
            for (String k : counts.keySet()) {
                sum += counts.get(k).getAsInt();
            }
            return ok(String.valueOf(sum));
        });
        ROUTES.put("Broadcast/GetBroadcast", ContentApi::messages);
        ROUTES.put("Student/GetBroadcast", ContentApi::messages);
        ROUTES.put("Broadcast/UpdateXueYuanBroadcast", q -> {
            String user = q.needUser().get("Id").getAsString();
            if (find(arr("messages"), "MsgId", q.str("MsgId")) == null) {
                throw refuse("消息不存在");
            }
            if (!isRead(user, q.str("MsgId"))) {
                JsonObject r = new JsonObject();
                r.addProperty("XueYuanId", user);
                r.addProperty("MsgId", q.str("MsgId"));
                arr("readMessages").add(r);
            }
            return ok("", "已读");
        });
        ROUTES.put("Course/AddBzsXueyuanCourseStudyHistory", q -> studyRecord(q, "history"));
        ROUTES.put("Course/AddXueyuanCourseProcess", q -> studyRecord(q, "progress"));
        ROUTES.put("Course/GetHuaGongCourse", ContentApi::material);
    }

    // ---- products ----

    static JsonObject product(String id) {
        JsonObject p = find(arr("products"), "ProductId", id);
        if (p == null) {
            throw refuse("课程不存在");
        }
        return p;
    }

    static boolean isFavorite(String user, int type, String objId) {
        for (JsonObject f : list(arr("favorites"))) {
            if (s(f, "StudentId").equals(user) && i(f, "FavoriteType") == type && s(f, "FavoriteObjId").equals(objId)) {
                return true;
            }
        }
        return false;
    }

    /** The product as the detail screen reads it (ProductDetailBean) for this student. */
    static JsonObject productView(JsonObject p, String user) {
        JsonObject o = p.deepCopy();
        o.remove("Coupons");
        String id = s(p, "ProductId");
        o.addProperty("IsBuy", OrderApi.bought(user, id) ? 1 : 0);
        o.addProperty("IsOrderBuy", OrderApi.bought(user, id));
        // the course lists the student studies show only products opened to them (IsGive != 0)
        o.addProperty("IsGive", OrderApi.bought(user, id) ? 1 : 0);
        o.addProperty("IsFavorite", isFavorite(user, 1, id) ? 1 : 0);
        JsonArray coupons = new JsonArray();
        for (JsonElement cid : p.getAsJsonArray("Coupons")) {
            JsonObject c = find(arr("coupons"), "CouponId", cid.getAsString());
            if (c != null) {
                JsonObject pc = pick(c, "CouponId", "CouponName", "CouponPrice", "Description", "ExpireTime", "StartTime");
                pc.addProperty("IsGeted", OrderApi.holdsCoupon(user, cid.getAsString()) ? 1 : 0);
                coupons.add(pc);
            }
        }
        o.add("ProductCoupons", coupons);
        return o;
    }

    /**
     * Courses and lectures: the student's bought courses (orderType/orderStatusId sent), or all,
     * filtered by ProductName, TechId and ProjectCode. Rows also carry NoteNumber (the notes list).
     */
    static JsonObject productList(Req q) {
        boolean mine = q.has("orderStatusId") || q.has("orderType");
        String user = q.userId();
        if (mine) {
            q.needUser();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(arr("products"))) {
            String id = s(p, "ProductId");
            boolean match = mine ? OrderApi.bought(user, id) && s(p, "ProductType").equals("1")
                    : s(p, "Name").contains(q.str("ProductName")) && (!q.has("TechId") || (s(p, "TechId").equals(q.str("TechId")) && i(p, "IsLecture") == 0))
                    && (!q.has("ProjectCode") || s(p, "ProjectCode").equals(q.str("ProjectCode")));
            if (match) {
                JsonObject o = productView(p, user);
                int notes = 0;
                for (JsonObject n : list(arr("notes"))) {
                    if (s(n, "XueYuanId").equals(user) && s(n, "ProductId").equals(id)) {
                        notes++;
                    }
                }
                o.addProperty("NoteNumber", notes);
                out.add(o);
            }
        }
        return page(out, q);
    }

    static JsonObject lecture(JsonObject p) {
        JsonObject o = pick(p, "ProductId", "Name", "Title", "TeacherName", "ProductNatureName", "StatusName", "CourseStartTime", "Price", "LectureCourses");
        o.addProperty("ProductImgUrl", s(p, "ImgFullPath"));
        o.addProperty("SellCount", i(p, "SelledCunt"));
        return o;
    }

    /** Lectures: the student's own (IsMyorder 1), a teacher's (TechId) or related ones (ProjectCode). */
    static JsonObject lectures(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(arr("products"))) {
            if (i(p, "IsLecture") != 1) {
                continue;
            }
            if (q.str("IsMyorder").equals("1") && !OrderApi.bought(q.userId(), s(p, "ProductId"))) {
                continue;
            }
            if (q.has("TechId") && !s(p, "TechId").equals(q.str("TechId"))) {
                continue;
            }
            if (q.has("ProjectCode") && !s(p, "ProjectCode").equals(q.str("ProjectCode"))) {
                continue;
            }
            out.add(lecture(p));
        }
        return page(out, q);
    }

    static JsonObject teacher(JsonObject t, String user) {
        JsonObject o = t.deepCopy();
        o.addProperty("IsFavorite", isFavorite(user, 2, s(t, "TechId")));
        return o;
    }

    // ---- Q&A and notes ----

    static JsonObject comments(Req q) {
        String user = q.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(arr("comments"))) {
            if (!s(c, "ProductId").equals(q.str("ProductId"))
                    || (q.has("CourseId") && !s(c, "CourseId").equals(q.str("CourseId")))) {
                continue;
            }
            JsonObject o = c.deepCopy();
            o.addProperty("ProductName", s(find(arr("products"), "ProductId", s(c, "ProductId")), "Name"));
            for (JsonObject child : list(o.getAsJsonArray("ChildList"))) {
                child.addProperty("IsLike", isFavorite(user, 2, s(child, "SenderId")));
            }
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "CreateDate")).reversed());
        return page(out, q);
    }

    static JsonObject ask(Req q) {
        String user = q.str("SenderId", "XueYuanId");
        if (find(arr("users"), "Id", user) == null) {
            throw refuse("请先登录");
        }
        if (!OrderApi.bought(user, q.str("ProductId"))) {
            throw refuse("购买课程后才能提问");
        }
        if (q.str("NoteTxt").trim().isEmpty()) {
            throw refuse("请输入内容");
        }
        JsonObject c = pick(q.body, "ProductId", "CourseId", "SubjectDetailId", "SenderId", "SenderName", "NoteTxt");
        c.addProperty("NodeId", nextId("N"));
        c.addProperty("SenderHead", s(find(arr("users"), "Id", user), "HeadPortraitPath"));
        c.addProperty("CreateDate", now());
        c.add("ChildList", new JsonArray());
        arr("comments").add(c);
        return ok("", "提问成功");
    }

    static JsonObject reply(Req q) {
        if (find(arr("users"), "Id", q.str("SenderId", "XueYuanId")) == null) {
            throw refuse("请先登录");
        }
        if (q.str("NoteTxt").trim().isEmpty()) {
            throw refuse("请输入内容");
        }
        String to = q.str("ReplyToNodeId");
        JsonObject parent = null;
        for (JsonObject c : list(arr("comments"))) {
            if (s(c, "NodeId").equals(to) || find(c.getAsJsonArray("ChildList"), "NodeId", to) != null) {
                parent = c;
            }
        }
        if (parent == null) {
            throw refuse("该提问已不存在");
        }
        JsonObject r = pick(q.body, "SenderId", "SenderName", "SenderHead", "ReplyToName", "NoteTxt", "CourseId", "SubjectDetailId");
        r.addProperty("NodeId", nextId("N"));
        r.addProperty("CreateDate", now());
        r.addProperty("IsTeacher", false);
        parent.getAsJsonArray("ChildList").add(r);
        return ok("", "回复成功");
    }

    static JsonObject notes(Req q) {
        String user = q.needUser().get("Id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : list(arr("notes"))) {
            if (s(n, "XueYuanId").equals(user)
                    && (!q.has("ProductId") || s(n, "ProductId").equals(q.str("ProductId")))
                    && (!q.has("CatalogCourseId") || s(n, "CatalogCourseId").equals(q.str("CatalogCourseId")))) {
                out.add(n);
            }
        }
        return page(out, q);
    }

    static JsonObject saveNote(Req q) {
        String user = q.needUser().get("Id").getAsString();
        if (q.str("Description").trim().isEmpty()) {
            throw refuse("请输入笔记内容");
        }
        JsonObject n = q.has("Id") ? find(arr("notes"), "Id", q.str("Id")) : null;
        if (n == null) {
            JsonObject p = product(q.str("ProductId"));
            n = new JsonObject();
            n.addProperty("Id", nextId("NT"));
            n.addProperty("XueYuanId", user);
            n.addProperty("ProductId", s(p, "ProductId"));
            n.addProperty("ProductName", s(p, "Name"));
            n.addProperty("CatalogCourseId", q.str("CatalogCourseId"));
            n.addProperty("CatalogCourseName", s(course("CatalogCourseId", q.str("CatalogCourseId")), "CourseName"));
            arr("notes").add(n);
        }
        n.addProperty("Title", q.str("Title"));
        n.addProperty("Description", q.str("Description"));
        n.addProperty("CreateDate", now());
        return ok(s(n, "Id"), "保存成功");
    }

    /** A lesson of any product's catalog, by one of its keys, with "ProductId" added; null when none. */
    static JsonObject course(String key, String value) {
        JsonObject catalogs = obj("catalogs");
        for (String productId : catalogs.keySet()) {
            for (JsonObject subject : list(catalogs.getAsJsonArray(productId))) {
                for (JsonObject catalog : list(subject.getAsJsonArray("Catalogs"))) {
                    for (JsonObject c : list(catalog.getAsJsonArray("Courses"))) {
                        if (!value.isEmpty() && s(c, key).equals(value)) {
                            JsonObject o = c.deepCopy();
                            o.addProperty("ProductId", productId);
                            return o;
                        }
                    }
                }
            }
        }
        return null;
    }

    // ---- favourites ----

    static JsonObject toggleFavorite(Req q) {
        String user = q.needUser().get("Id").getAsString();
        int type = q.num("FavoriteType", 1);
        String objId = q.str("FavoriteObjId");
        if (type == 2 ? find(arr("teachers"), "TechId", objId) == null && find(arr("users"), "Id", objId) == null
                : find(arr("products"), "ProductId", objId) == null) {
            throw refuse("收藏对象不存在");
        }
        for (JsonObject f : list(arr("favorites"))) {
            if (s(f, "StudentId").equals(user) && i(f, "FavoriteType") == type && s(f, "FavoriteObjId").equals(objId)) {
                arr("favorites").remove(f);
                return ok(false, "已取消收藏");
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("StudentId", user);
        f.addProperty("FavoriteType", type);
        f.addProperty("FavoriteObjId", objId);
        f.addProperty("CreatorTime", now());
        arr("favorites").add(f);
        return ok(true, "收藏成功");
    }

    /** Favourites as CollectionBean rows: 1 courses, 2 teachers, 3 lectures. */
    static JsonObject favorites(Req q) {
        String user = q.needUser().get("Id").getAsString();
        int type = q.num("FavoriteType", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : list(arr("favorites"))) {
            if (!s(f, "StudentId").equals(user) || i(f, "FavoriteType") != type) {
                continue;
            }
            String id = s(f, "FavoriteObjId");
            JsonObject o = new JsonObject();
            o.addProperty("FavoriteObjId", id);
            o.addProperty("CreatorTime", s(f, "CreatorTime"));
            if (type == 2) {
                JsonObject t = find(arr("teachers"), "TechId", id);
                if (t == null) {
                    continue;
                }
                o.addProperty("FavoriteObjName", s(t, "TechName"));
                o.addProperty("Title", s(t, "Title"));
                o.addProperty("TechTypeName", s(t, "TechTypeName"));
                o.addProperty("TechImgStr", s(t, "TeacherImgUrl"));
                int count = 0;
                for (JsonObject p : list(arr("products"))) {
                    count += s(p, "TechId").equals(id) ? 1 : 0;
                }
                o.addProperty("TotalCnt", count);
            } else {
                JsonObject p = find(arr("products"), "ProductId", id);
                if (p == null) {
                    continue;
                }
                o.addProperty("FavoriteObjName", s(p, "Name"));
                o.addProperty("ProductId", id);
                o.addProperty("ProductName", s(p, "Name"));
                o.addProperty("ProductPrice", d(p, "Price"));
                o.addProperty("FullImg", s(p, "ImgFullPath"));
                o.addProperty("Title", s(p, "Title"));
                o.addProperty("TotalCnt", i(p, "SelledCunt"));
            }
            out.add(o);
        }
        return page(out, q);
    }

    // ---- messages ----

    static boolean isRead(String user, String msgId) {
        for (JsonObject r : list(arr("readMessages"))) {
            if (s(r, "XueYuanId").equals(user) && s(r, "MsgId").equals(msgId)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> messagesOf(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(arr("messages"))) {
            if (s(m, "XueYuanId").isEmpty() || s(m, "XueYuanId").equals(user)) {
                JsonObject o = m.deepCopy();
                o.addProperty("IsRead", isRead(user, s(m, "MsgId")) ? 1 : 2);
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "CreateTime")).reversed());
        return out;
    }

    /** Unread counts per kind: OutType 4 activity, 5 coupon, 7 course, 6 app update. */
    static JsonObject unreadCounts(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject counts = new JsonObject();
        String[][] kinds = {{"4", "APPActivity"}, {"5", "APPCoupon"}, {"7", "APPCourse"}, {"6", "APPEdition"}};
        for (String[] k : kinds) {
            int n = 0;
            for (JsonObject m : messagesOf(user)) {
                n += s(m, "OutType").equals(k[0]) && i(m, "IsRead") == 2 ? 1 : 0;
            }
            counts.addProperty(k[1], n);
        }
        return ok(counts);
    }

    static JsonObject messages(Req q) {
        String user = q.needUser().get("Id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messagesOf(user)) {
            if (!q.has("OutType") || s(m, "OutType").equals(q.str("OutType"))) {
                out.add(m);
            }
        }
        return page(out, q);
    }

    // ---- study ----

    static JsonObject studyRecord(Req q, String kind) {
        String user = q.needUser().get("Id").getAsString();
        if (!OrderApi.bought(user, q.str("ProductId"))) {
            throw refuse("请先购买该课程");
        }
        JsonObject r = pick(q.body, "CourseId", "ProductId", "CatalogCourseId", "StudySecond", "StatusId", "CreateDate");
        r.addProperty("XueYuanId", user);
        r.addProperty("Kind", kind);
        r.addProperty("Time", now());
        arr("studyHistory").add(r);
        return ok("", "已记录");
    }

    /** The URL of a lesson's material (mp4, Word, PPT, web page) for a student who bought it. */
    static JsonObject material(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject c = course("PlayId", q.str("Vid"));
        if (c == null) {
            throw refuse("课件不存在");
        }
        if (!OrderApi.bought(user, s(c, "ProductId"))) {
            throw refuse("请先购买该课程");
        }
        JsonObject materials = obj("materials");
        if (!materials.has(q.str("Vid"))) {
            throw refuse("课件不存在");
        }
        return ok(s(materials, q.str("Vid")));
    }

    static JsonArray asArray(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
