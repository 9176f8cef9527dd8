/*
 * Part of the backend stand-in (see Backend.java): accounts. Logins (password, SMS code, third
 * party), SMS codes, binding a phone, password reset, face photos, the profile, feedback, the
 * system texts by key and share pictures.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import static backend.Backend.*;

final class AccountApi {

    private AccountApi() {
    }

    static void register() {
        ROUTES.put("Student/AppLogin", AccountApi::login);
        ROUTES.put("Student/SendCode", AccountApi::sendCode);
        ROUTES.put("Student/AppRegisterStudent", AccountApi::bindPhone);
        ROUTES.put("Student/ModifyPwdByPhoneVerify", AccountApi::resetPassword);
        ROUTES.put("FaceAuth/UpdateFaceAuthData", AccountApi::updateFace);
        ROUTES.put("FaceAuth/GetFaceSearchs", AccountApi::compareFace);
        ROUTES.put("Student/StudentGetDetail", q -> ok(detail(q.needUser())));
        ROUTES.put("Student/UpdateStudentInfo", AccountApi::updateInfo);
        ROUTES.put("Order/GetStudentDropDown", q -> ok(obj("dropdown")));
        ROUTES.put("Student/AddFeedBackInfo", AccountApi::feedback);
        ROUTES.put("Student/AddThirdKey", AccountApi::thirdKey);
        ROUTES.put("Common/GetSystemInfoByKey", AccountApi::systemInfo);
        ROUTES.put("Common/AppShareImg", AccountApi::shareImage);
    }

    static JsonObject userByPhone(String phone) {
        return find(arr("users"), "Phone", phone);
    }

    /** The user as the login reply gives it (UserBean), with the object store it uploads to. */
    static JsonObject userBean(JsonObject u, String openId) {
        JsonObject o = pick(u, "Id", "Phone", "Name", "Nick", "Mood", "UserIdentity", "CreatorTime",
                "HeadPortrait", "HeadPortraitPath", "IsCollection", "ErcunPhotos", "ErcunPhotosUrl");
        o.addProperty("OpenId", openId == null ? "" : openId);
        JsonObject oss = obj("oss");
        JsonObject config = new JsonObject();
        config.addProperty("OSS_BUCKET_NAME", s(oss, "bucket"));
        config.addProperty("OSS_END_POINT", host);
        config.addProperty("OSS_KEY_ID", s(oss, "keyId"));
        config.addProperty("OSS_KEY_SECRET", s(oss, "keySecret"));
        config.addProperty("OSS_PROXY_URL", host + "/" + s(oss, "bucket") + "/");
        config.addProperty("OSS_SysName", s(oss, "sysName"));
        o.add("OssConfig", config);
        return o;
    }

    /** The profile (UserDetailBean). */
    static JsonObject detail(JsonObject u) {
        JsonObject o = pick(u, "Id", "Phone", "Name", "Nick", "Mood", "HeadPortrait", "HeadPortraitPath", "IsCollection",
                "ErcunPhotos", "ErcunPhotosUrl", "XueYuanCode", "ClassName", "Sex", "SexName", "BirthDay", "EntryTime",
                "CompanyName", "Industry", "Address", "StudyYear", "StudyYearName", "Email");
        o.addProperty("XueYuanId", s(u, "Id"));
        o.addProperty("StudentId", s(u, "Id"));
        return o;
    }

    /** Checks the SMS code last sent to the phone; a used code is gone. */
    static void checkCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null) {
            throw refuse("请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw refuse("验证码错误");
        }
        smsCodes.remove(phone);
    }

    static JsonObject login(Req q) {
        int type = q.num("type", q.num("Type", 0));
        if (type == 2) {
            JsonObject u = userByPhone(q.str("Phone"));
            if (u == null) {
                throw refuse("该手机号尚未注册");
            }
            if (!s(u, "PassWord").equals(q.str("PassWord")) || s(u, "PassWord").isEmpty()) {
                throw refuse("密码错误,请重新输入");
            }
            return ok(userBean(u, null), "登录成功");
        }
        if (type == 1) {
            String phone = q.str("Phone");
            checkCode(phone, q.str("code", "Code"));
            JsonObject u = userByPhone(phone);
            if (u == null) {
                u = newUser(phone, "", "", "");
            }
            return ok(userBean(u, null), "登录成功");
        }
        if (type >= 3 && type <= 5) {
            String openId = q.str("OpenId");
            if (openId.isEmpty()) {
                throw refuse("授权信息不完整");
            }
            for (JsonObject u : list(arr("users"))) {
                for (JsonObject link : list(u.getAsJsonArray("OpenIds"))) {
                    if (i(link, "Type") == type && s(link, "OpenId").equals(openId)) {
                        return ok(userBean(u, openId), "登录成功");
                    }
                }
            }
            throw refuse(5, "请先绑定手机号");
        }
        throw refuse("不支持的登录方式");
    }

    static JsonObject newUser(String phone, String password, String nick, String head) {
        JsonObject u = new JsonObject();
        u.addProperty("Id", String.valueOf(2000 + arr("users").size()));
        u.addProperty("Phone", phone);
        u.addProperty("PassWord", password);
        u.addProperty("Name", "");
        u.addProperty("Nick", nick);
        u.addProperty("Mood", "");
        u.addProperty("UserIdentity", "1");
        u.addProperty("CreatorTime", now());
        u.addProperty("HeadPortrait", "");
        u.addProperty("HeadPortraitPath", head);
        u.addProperty("IsCollection", false);
        u.addProperty("ErcunPhotos", "");
        u.addProperty("ErcunPhotosUrl", "");
        u.addProperty("XueYuanCode", "XY" + phone.substring(Math.max(0, phone.length() - 6)));
        u.addProperty("Amount", 0.0);
        u.add("OpenIds", new JsonArray());
        arr("users").add(u);
        return u;
    }

    static JsonObject sendCode(Req q) {
        String phone = q.str("Phone");
        if (!phone.matches("1\\d{10}")) {
            throw refuse("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return ok("", "验证码已发送");
    }

    /** Binds a third-party login to a phone (SMS-checked); a new phone becomes a new student. */
    static JsonObject bindPhone(Req q) {
        String phone = q.str("Phone");
        checkCode(phone, q.str("Code", "code"));
        int type = q.num("Type", 0);
        String openId = q.str("OpenId");
        JsonObject u = userByPhone(phone);
        if (u == null) {
            if (q.str("PassWord").isEmpty()) {
                throw refuse("请设置登录密码");
            }
            u = newUser(phone, q.str("PassWord"), q.str("Nick"), q.str("HeadImg"));
        }
        if (!openId.isEmpty() && type > 0) {
            JsonArray links = u.getAsJsonArray("OpenIds");
            for (int k = links.size() - 1; k >= 0; k--) {
                if (i(links.get(k).getAsJsonObject(), "Type") == type) {
                    links.remove(k);
                }
            }
            JsonObject link = new JsonObject();
            link.addProperty("Type", type);
            link.addProperty("OpenId", openId);
            links.add(link);
        }
        return ok(userBean(u, openId), "绑定成功");
    }

    static JsonObject resetPassword(Req q) {
        String phone = q.str("Phone");
        JsonObject u = userByPhone(phone);
        if (u == null) {
            throw refuse("该手机号尚未注册");
        }
        checkCode(phone, q.str("Code"));
        if (q.str("NewPwd").isEmpty()) {
            throw refuse("请输入新密码");
        }
        u.addProperty("PassWord", q.str("NewPwd"));
        return ok("", "密码修改成功");
    }

    static JsonObject updateFace(Req q) {
        JsonObject u = q.needUser();
        String image = q.str("ImagePath");
        if (image.isEmpty()) {
            throw refuse("未获取到人脸照片");
        }
        String key = "face/" + s(u, "Id") + ".jpg";
        objects.put(key, picture(image));
        u.addProperty("ErcunPhotos", key);
        u.addProperty("ErcunPhotosUrl", host + "/" + s(obj("oss"), "bucket") + "/" + key);
        return ok("", "人脸采集成功");
    }

    /** A picture the app sends as Base64 text: its bytes (the text itself when it is not Base64). */
    static byte[] picture(String image) {
        try {
            return Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return image.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** No face engine here: a capture passes only when it is the student's enrolled face photo itself. */
    static JsonObject compareFace(Req q) {
        JsonObject u = q.needUser();
        String key = s(u, "ErcunPhotos");
        if (key.isEmpty()) {
            throw refuse("您还没有采集人脸");
        }
        if (q.str("ImagePath").isEmpty()) {
            throw refuse("未获取到人脸照片");
        }
        byte[] enrolled = objects.containsKey(key) ? objects.get(key) : Images.png(key);
        if (!Arrays.equals(enrolled, picture(q.str("ImagePath")))) {
            throw refuse("人脸核验未通过");
        }
        return ok("", "人脸核验通过");
    }

    static JsonObject updateInfo(Req q) {
        JsonObject u = q.needUser();
        for (String key : new String[]{"Name", "Nick", "Mood", "CompanyName", "EntryTime", "BirthDay", "Industry", "Address"}) {
            if (q.body.has(key)) {
                u.addProperty(key, q.str(key));
            }
        }
        JsonObject dropdown = obj("dropdown");
        if (q.has("sex")) {
            JsonObject sex = find(dropdown.getAsJsonArray("SexList"), "Id", q.str("sex"));
            u.addProperty("Sex", q.str("sex").equals("1"));
            u.addProperty("SexName", s(sex, "ItemName"));
        }
        if (q.has("StudyYear")) {
            JsonObject year = find(dropdown.getAsJsonArray("EducationList"), "Id", q.str("StudyYear"));
            if (year == null) {
                throw refuse("学历选项无效");
            }
            u.addProperty("StudyYear", q.str("StudyYear"));
            u.addProperty("StudyYearName", s(year, "ItemName"));
        }
        if (q.has("HeadPath")) {
            String key = q.str("HeadPath");
            if (!objects.containsKey(key)) {
                throw refuse("头像上传失败,请重试");
            }
            u.addProperty("HeadPortrait", key);
            u.addProperty("HeadPortraitPath", host + "/" + s(obj("oss"), "bucket") + "/" + key);
        }
        return ok(s(u, "HeadPortraitPath"), "保存成功");
    }

    static JsonObject feedback(Req q) {
        if (q.str("Remark").trim().isEmpty()) {
            throw refuse("请输入反馈内容");
        }
        for (JsonElement key : q.array("HeadPathList")) {
            if (!objects.containsKey(key.getAsString())) {
                throw refuse("图片上传失败,请重试");
            }
        }
        JsonObject f = pick(q.body, "Phone", "Remark", "HeadPathList", "XueYuanId");
        f.addProperty("CreateTime", now());
        arr("feedback").add(f);
        return ok("", "提交成功,感谢您的反馈");
    }

    static JsonObject thirdKey(Req q) {
        q.needUser();
        JsonObject k = pick(q.body, "Type", "VersionType", "ThirdKey", "XueYuanId");
        arr("thirdKeys").add(k);
        return ok(q.str("ThirdKey"));
    }

    static JsonObject systemInfo(Req q) {
        String key = q.str("Key");
        JsonObject info = obj("systemInfo");
        if (!info.has(key)) {
            throw refuse("未找到该配置");
        }
        String text = s(info, key);
        String html = q.str("IsHtml");
        if (html.equals("0") || html.equalsIgnoreCase("false")) {
            text = text.replaceAll("<[^>]+>", "").trim();
        }
        return ok(text);
    }

    static JsonObject shareImage(Req q) {
        JsonObject p = find(arr("products"), "ProductId", q.str("ProductId"));
        if (p == null) {
            throw refuse("课程不存在");
        }
        return ok(host + "/" + s(obj("oss"), "bucket") + "/share/" + s(p, "ProductId") + "-" + q.userId() + ".png");
    }
}
