/*
 * Part of the backend stand-in (see Backend.java): buying. Coupons, campuses' classes and gifts,
 * orders (created pending with a code, paid by wallet or by an Alipay/WeChat charge that really
 * arrived), charges, the wallet and its history, the order lists and invoices.
 * Money model: a paid charge credits the student's wallet; paying an order takes its amount from
 * the wallet (PaymentType 6), or uses up a paid, unused charge of at least that amount (1 WeChat,
 * 2 Alipay). Charges arrive only when a test says so (Backend.setChargesPaid / payCharge).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static backend.Backend.*;

final class OrderApi {

    private OrderApi() {
    }

    static void register() {
        ROUTES.put("Student/StudentGetCoupons", OrderApi::coupons);
        ROUTES.put("Order/GetCouponCode", OrderApi::receiveCoupon);
        ROUTES.put("Order/GetClassCombobox", q -> {
            ContentApi.product(q.str("ProductId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list(ContentApi.asArray(obj("classes").get(q.str("ProductId"))))) {
                if (!q.has("RegionId") || s(c, "RegionId").equals(q.str("RegionId"))) {
                    out.add(pick(c, "Id", "ItemName"));
                }
            }
            return ok(toArray(out));
        });
        ROUTES.put("Order/GetGifProductList", q -> {
            ContentApi.product(q.str("ProductId"));
            JsonObject gifts = obj("gifts");
            if (gifts.has(q.str("ProductId"))) {
                return ok(gifts.get(q.str("ProductId")));
            }
            JsonObject none = new JsonObject();
            none.addProperty("Count", 0);
            none.add("GifProductList", new JsonArray());
            return ok(none);
        });
        ROUTES.put("Order/GetXueYuangWalletInfo", q -> {
            JsonObject u = q.needUser();
            JsonObject w = new JsonObject();
            w.addProperty("Amount", d(u, "Amount"));
            w.add("AmountList", arr("amountList"));
            return ok(w);
        });
        ROUTES.put("Order/AppStudentCreateOrder", OrderApi::createCourseOrder);
        ROUTES.put("Order/AppPaperCreateOrderList", OrderApi::createBankOrder);
        ROUTES.put("Order/UpdateStudentOrder", q -> {
            JsonObject o = pendingOrder(q);
            o.addProperty("PaymentType", q.num("PaymentType", q.num("PayType", 6)));
            return ok(s(o, "OrderCode"), "订单已更新");
        });
        ROUTES.put("Order/AppWalletOrderPayment", OrderApi::payOrder);
        ROUTES.put("Order/ChargStart", OrderApi::charge);
        ROUTES.put("Order/IsChargSuccess", OrderApi::isPaid);
        ROUTES.put("Order/AppGetStudentOrderInfo", OrderApi::settlement);
        ROUTES.put("Order/GetMyOrder", OrderApi::myOrders);
        ROUTES.put("Order/StudentGetOrders", OrderApi::myOrders);
        ROUTES.put("Order/DelOrder", q -> {
            JsonObject o = order(q);
            if (s(o, "StatusId").equals("2")) {
                throw refuse("已支付的订单不能删除");
            }
            arr("orders").remove(o);
            return ok("", "删除成功");
        });
        ROUTES.put("Order/GetWalletOrderGrid", q -> {
            String user = q.needUser().get("Id").getAsString();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : list(arr("orders"))) {
                if (s(o, "XueYuanId").equals(user) && s(o, "StatusId").equals("2") && i(o, "PaymentType") == 6) {
                    out.add(orderBean(o));
                }
            }
            return page(out, q);
        });
        ROUTES.put("Order/GetWalletLogGrid", q -> {
            String user = q.needUser().get("Id").getAsString();
            List<JsonObject> out = new ArrayList<>();
            // the recharge records: money that came into the wallet (payments from it are the order grid)
            for (JsonObject l : list(arr("walletLog"))) {
                if (s(l, "XueYuanId").equals(user) && d(l, "Amount") > 0) {
                    out.add(l);
                }
            }
            return page(out, q);
        });
        ROUTES.put("Invoice/AppApplyForInvoice", OrderApi::invoice);
    }

    // ---- ownership ----

    /** True when one of the student's paid orders holds the product (or gave it as a gift). */
    static boolean bought(String user, String productId) {
        if (user == null || user.isEmpty()) {
            return false;
        }
        for (JsonObject o : list(arr("orders"))) {
            if (s(o, "XueYuanId").equals(user) && s(o, "StatusId").equals("2")
                    && (contains(o.getAsJsonArray("ProductIds"), productId) || contains(o.getAsJsonArray("GiftIds"), productId))) {
                return true;
            }
        }
        return false;
    }

    static boolean holdsCoupon(String user, String couponId) {
        for (JsonObject c : list(arr("userCoupons"))) {
            if (s(c, "XueYuanId").equals(user) && s(c, "CouponId").equals(couponId)) {
                return true;
            }
        }
        return false;
    }

    // ---- coupons ----

    static boolean expired(JsonObject coupon) {
        return s(coupon, "ExpireTime").compareTo(now()) < 0;
    }

    static JsonObject couponBean(JsonObject held) {
        JsonObject c = find(arr("coupons"), "CouponId", s(held, "CouponId"));
        JsonObject o = pick(c, "CouponName", "CouponPrice", "Description", "StartTime", "ExpireTime");
        o.addProperty("CouponCode", s(held, "CouponCode"));
        o.addProperty("CreateTime", s(held, "CreateTime"));
        // ProductId: the courses the coupon is for, which "use" opens; a question-bank coupon has none
        // (its "use" leads to the Practice tab)
        JsonArray courses = new JsonArray();
        o.add("ProductId", courses);
        List<String> names = new ArrayList<>();
        for (JsonElement id : c.getAsJsonArray("ProductIds")) {
            JsonObject p = find(arr("products"), "ProductId", id.getAsString());
            if (p != null) {
                courses.add(id.getAsString());
            }
            String name = p != null ? s(p, "Name") : PaperApi.bankName(id.getAsString());
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        o.addProperty("ProductName", String.join("、", names));
        return o;
    }

    /**
     * The student's coupons: StatusId 1 unused / 2 used, IsAvailable 1 not expired / 0 expired,
     * and, for a purchase, only those that apply to the product(s).
     */
    static JsonObject coupons(Req q) {
        String user = q.needUser().get("Id").getAsString();
        List<String> products = new ArrayList<>();
        if (q.has("productId")) {
            products.add(q.str("productId"));
        }
        if (q.has("ProductId")) {
            products.add(q.str("ProductId"));
        }
        for (JsonElement e : q.array(q.has("ProductList") ? "ProductList" : "ProductListJosn")) {
            products.add(e.isJsonObject() ? s(e.getAsJsonObject(), "ProductId") : e.getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject held : list(arr("userCoupons"))) {
            JsonObject c = find(arr("coupons"), "CouponId", s(held, "CouponId"));
            if (!s(held, "XueYuanId").equals(user) || c == null) {
                continue;
            }
            if (q.str("IsAvailable").equals("0")) {
                if (!expired(c) || s(held, "StatusId").equals("2")) {
                    continue;
                }
            } else {
                if (q.has("IsAvailable") && expired(c)) {
                    continue;
                }
                if (q.has("StatusId") && !s(held, "StatusId").equals(q.str("StatusId"))) {
                    continue;
                }
            }
            boolean applies = products.isEmpty();
            for (String p : products) {
                applies |= contains(c.getAsJsonArray("ProductIds"), p);
            }
            if (applies) {
                out.add(couponBean(held));
            }
        }
        return page(out, q);
    }

    static JsonObject receiveCoupon(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject c = find(arr("coupons"), "CouponId", q.str("CouponId"));
        if (c == null) {
            throw refuse("优惠券不存在");
        }
        if (expired(c)) {
            throw refuse("优惠券已过期");
        }
        if (holdsCoupon(user, s(c, "CouponId"))) {
            throw refuse("您已经领取过该优惠券");
        }
        JsonObject held = new JsonObject();
        held.addProperty("CouponCode", nextId("CPN"));
        held.addProperty("CouponId", s(c, "CouponId"));
        held.addProperty("XueYuanId", user);
        held.addProperty("StatusId", "1");
        held.addProperty("CreateTime", now());
        arr("userCoupons").add(held);
        return ok(s(held, "CouponCode"), "领取成功");
    }

    /** A coupon the student may use now on one of these products; refused otherwise. */
    static JsonObject usableCoupon(String user, String code, List<String> productIds) {
        JsonObject held = find(arr("userCoupons"), "CouponCode", code);
        JsonObject c = held == null ? null : find(arr("coupons"), "CouponId", s(held, "CouponId"));
        if (c == null || !s(held, "XueYuanId").equals(user)) {
            throw refuse("优惠券不存在");
        }
        if (!s(held, "StatusId").equals("1")) {
            throw refuse("优惠券已使用");
        }
        if (expired(c)) {
            throw refuse("优惠券已过期");
        }
        for (String p : productIds) {
            if (contains(c.getAsJsonArray("ProductIds"), p)) {
                return c;
            }
        }
        throw refuse("该优惠券不适用于所选商品");
    }

    // ---- orders ----

    static JsonObject newOrder(String user, int productType, List<String> productIds, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("OrderCode", nextId("O"));
        o.addProperty("XueYuanId", user);
        o.addProperty("ProductType", productType);
        o.add("ProductIds", toArray(productIds));
        o.add("GiftIds", new JsonArray());
        o.addProperty("OrderTime", now());
        o.addProperty("StatusId", "1");
        o.addProperty("Price", Math.max(0, Math.round(price * 100) / 100.0));
        o.addProperty("Paid", 0.0);
        o.addProperty("ContractStatusId", "");
        o.addProperty("ContractUrl", "");
        o.addProperty("IsInvoice", false);
        o.add("Coupons", new JsonArray());
        arr("orders").add(o);
        return o;
    }

    static JsonObject createCourseOrder(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject p = ContentApi.product(q.str("ProductId"));
        String id = s(p, "ProductId");
        if (bought(user, id)) {
            throw refuse("您已经购买过该课程");
        }
        double price = d(p, "Price");
        JsonObject region = find(p.getAsJsonArray("ProductRegions"), "RegionId", q.str("RegionId"));
        if (q.has("RegionId") && region == null) {
            throw refuse("请选择校区");
        }
        if (region != null) {
            price = d(region, "Price");
        }
        List<String> ids = new ArrayList<>();
        ids.add(id);
        JsonObject coupon = q.has("CouponCode") ? usableCoupon(user, q.str("CouponCode"), ids) : null;
        JsonObject o = newOrder(user, 1, ids, price - (coupon == null ? 0 : d(coupon, "CouponPrice")));
        o.addProperty("PaymentType", q.num("PaymentType", 6));
        o.addProperty("RegionId", q.str("RegionId"));
        o.addProperty("ClassId", q.str("ClassId"));
        if (coupon != null) {
            o.getAsJsonArray("Coupons").add(q.str("CouponCode"));
        }
        JsonObject gifts = obj("gifts").has(id) ? obj("gifts").getAsJsonObject(id) : null;
        for (JsonObject g : list(q.array("GifProducts"))) {
            if (gifts == null || find(gifts.getAsJsonArray("GifProductList"), "Id", s(g, "Id")) == null) {
                throw refuse("赠品无效");
            }
            o.getAsJsonArray("GiftIds").add(s(g, "Id"));
        }
        if (gifts != null && o.getAsJsonArray("GiftIds").size() > i(gifts, "Count")) {
            throw refuse("赠品数量超出");
        }
        return ok(s(o, "OrderCode"), "下单成功");
    }

    static JsonObject createBankOrder(Req q) {
        String user = q.needUser().get("Id").getAsString();
        List<String> ids = new ArrayList<>();
        double price = 0;
        for (JsonObject item : list(q.array("ProductsList"))) {
            JsonObject bank = PaperApi.bank(s(item, "ProductId"));
            if (bank == null) {
                throw refuse("题库不存在");
            }
            if (bought(user, s(bank, "ProductId"))) {
                throw refuse("您已经购买过" + s(bank, "ProductName"));
            }
            ids.add(s(bank, "ProductId"));
            price += d(bank, "Price");
        }
        if (ids.isEmpty()) {
            throw refuse("请选择要购买的科目");
        }
        List<String> codes = new ArrayList<>();
        for (JsonObject c : list(q.array("CouponCodeList"))) {
            price -= d(usableCoupon(user, s(c, "CouponCode"), ids), "CouponPrice");
            codes.add(s(c, "CouponCode"));
        }
        JsonObject o = newOrder(user, 3, ids, price);
        o.addProperty("PaymentType", q.num("PayType", 6));
        o.add("Coupons", toArray(codes));
        return ok(s(o, "OrderCode"), "下单成功");
    }

    static JsonObject order(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject o = find(arr("orders"), "OrderCode", q.str("OrderId"));
        if (o == null || !s(o, "XueYuanId").equals(user)) {
            throw refuse("订单不存在");
        }
        return o;
    }

    static JsonObject pendingOrder(Req q) {
        JsonObject o = order(q);
        if (!s(o, "StatusId").equals("1")) {
            throw refuse(s(o, "StatusId").equals("2") ? "订单已支付" : "订单已关闭");
        }
        return o;
    }

    /**
     * Pays a pending order from the wallet (6) or with an arrived charge (1 WeChat, 2 Alipay);
     * answers the WeChat-group QR picture of what was bought.
     */
    static JsonObject payOrder(Req q) {
        JsonObject o = pendingOrder(q);
        JsonObject u = q.needUser();
        String user = s(u, "Id");
        double amount = d(o, "Price");
        int type = q.num("PaymentType", 6);
        if (amount > 0) {
            if (type == 6) {
                if (d(u, "Amount") + 1e-6 < amount) {
                    throw refuse("学币余额不足,请先充值");
                }
            } else {
                JsonObject used = null;
                for (JsonObject c : list(arr("charges"))) {
                    if (s(c, "XueYuanId").equals(user) && b(c, "paid") && !b(c, "used") && i(c, "PaymentType") == type
                            && i(c, "Fee") >= Math.round(amount * 100)) {
                        used = c;
                    }
                }
                if (used == null) {
                    throw refuse("支付未完成");
                }
                used.addProperty("used", true);
                used.addProperty("OrderCode", s(o, "OrderCode"));
            }
            u.addProperty("Amount", Math.round((d(u, "Amount") - amount) * 100) / 100.0);
            log(user, type == 6 ? "学币支付" : type == 2 ? "支付宝支付" : "微信支付", -amount);
        }
        for (JsonElement code : ContentApi.asArray(o.get("Coupons"))) {
            JsonObject held = find(arr("userCoupons"), "CouponCode", code.getAsString());
            if (held != null) {
                held.addProperty("StatusId", "2");
            }
        }
        o.addProperty("StatusId", "2");
        o.addProperty("Paid", amount);
        o.addProperty("PaymentType", type);
        o.addProperty("ContractStatusId", "1");
        o.addProperty("ContractUrl", host + "/h5/contract/" + s(o, "OrderCode"));
        o.addProperty("IsInvoice", amount > 0);
        // the answer is the picture of the class's WeChat group, which the pay-success screen shows
        String first = o.getAsJsonArray("ProductIds").get(0).getAsString();
        JsonObject bank = PaperApi.bank(first);
        return ok(bank != null ? s(bank, "QRCodeUrl") : host + "/" + s(obj("oss"), "bucket") + "/qr/group-" + first + ".png", "支付成功");
    }

    static void log(String user, String what, double amount) {
        JsonObject l = new JsonObject();
        l.addProperty("XueYuanId", user);
        l.addProperty("PaymentTypeName", what);
        l.addProperty("CreateTime", now());
        l.addProperty("Amount", amount);
        arr("walletLog").add(l);
    }

    /** The money of a charge arrives: the wallet is credited once. */
    static void markPaid(JsonObject charge) {
        if (b(charge, "paid")) {
            return;
        }
        charge.addProperty("paid", true);
        JsonObject u = find(arr("users"), "Id", s(charge, "XueYuanId"));
        double amount = i(charge, "Fee") / 100.0;
        u.addProperty("Amount", Math.round((d(u, "Amount") + amount) * 100) / 100.0);
        log(s(u, "Id"), i(charge, "PaymentType") == 2 ? "支付宝" : "微信", amount);
    }

    /** Starts an Alipay (2) or WeChat (1) charge of Fee cents: answers the pay parameters. */
    static JsonObject charge(Req q) {
        String user = q.needUser().get("Id").getAsString();
        int fee = q.num("Fee", 0);
        int type = q.num("PaymentType", 0);
        if (fee <= 0) {
            throw refuse("支付金额有误");
        }
        if (type != 1 && type != 2) {
            throw refuse("不支持的支付方式");
        }
        JsonObject c = new JsonObject();
        String tradeNo = nextId("T");
        c.addProperty("out_trade_no", tradeNo);
        c.addProperty("XueYuanId", user);
        c.addProperty("Fee", fee);
        c.addProperty("PaymentType", type);
        c.addProperty("TradeDesc", q.str("TradeDesc"));
        c.addProperty("paid", false);
        c.addProperty("used", false);
        arr("charges").add(c);
        if (chargesPaid) {
            markPaid(c);
        }
        String amount = String.format("%.2f", fee / 100.0);
        String time = now();
        if (type == 2) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", tradeNo);
            biz.addProperty("total_amount", amount);
            biz.addProperty("subject", q.str("TradeDesc"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            JsonObject pay = new JsonObject();
            pay.addProperty("app_id", "standin-alipay-app");
            pay.addProperty("method", "alipay.trade.app.pay");
            pay.addProperty("format", "JSON");
            pay.addProperty("charset", "utf-8");
            pay.addProperty("sign_type", "RSA2");
            pay.addProperty("timestamp", time);
            pay.addProperty("version", "1.0");
            pay.addProperty("notify_url", host + "/api/Order/AlipayNotify");
            pay.addProperty("biz_content", biz.toString());
            // The sign is an unkeyed Base64 SHA-256 digest of biz_content plus the timestamp.
            // Alipay's RSA2 sign_type stands for an SHA256withRSA signature made with the app's
            // private key over the sorted request parameters, so Alipay would not verify this
            // order string.
            pay.addProperty("sign", sign(biz.toString() + time));
            pay.addProperty("out_trade_no", tradeNo);
            pay.addProperty("total_amount", amount);
            pay.addProperty("subject", q.str("TradeDesc"));
            JsonArray data = new JsonArray();
            data.add(pay);
            return ok(data);
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "standin-wechat-app");
        pay.addProperty("partnerid", "standin-partner");
        pay.addProperty("prepayid", "wx" + tradeNo);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", Integer.toHexString(random.nextInt()));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is an unkeyed Base64 SHA-256 digest of the trade number plus the time. WeChat
        // Pay's app sign is computed over the sorted pay parameters with the merchant's API key
        // (MD5 or HMAC-SHA256), so the WeChat SDK would not accept it.
        pay.addProperty("sign", sign(tradeNo + time));
        pay.addProperty("out_trade_no", tradeNo);
        // a list of one, as for Alipay: the pay screens read the data as a list before using it
        JsonArray data = new JsonArray();
        data.add(pay);
        return ok(data);
    }

    static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** para = a charge's out_trade_no (paid when its money arrived) or an order code (paid orders). */
    static JsonObject isPaid(Req q) {
        String para = q.query.getOrDefault("para", q.str("para"));
        JsonObject c = find(arr("charges"), "out_trade_no", para);
        if (c != null) {
            if (!b(c, "paid")) {
                throw refuse("未支付");
            }
            return ok(para, "已支付");
        }
        JsonObject o = find(arr("orders"), "OrderCode", para);
        if (o == null) {
            throw refuse("订单不存在");
        }
        if (!s(o, "StatusId").equals("2")) {
            throw refuse("未支付");
        }
        return ok(para, "已支付");
    }

    /** A pending order as the pay screen reads it (ProductSettlementBean). */
    static JsonObject settlement(Req q) {
        JsonObject o = order(q);
        String first = o.getAsJsonArray("ProductIds").get(0).getAsString();
        JsonObject p = find(arr("products"), "ProductId", first);
        JsonObject out = new JsonObject();
        out.addProperty("ProductId", first);
        out.addProperty("ProductName", p != null ? s(p, "Name") : PaperApi.bankName(first));
        out.addProperty("ProductImg", p != null ? s(p, "Img") : "");
        out.addProperty("ProductImgUrl", p != null ? s(p, "ImgFullPath") : "");
        out.addProperty("ProductPrice", p != null ? d(p, "Price") : d(PaperApi.bank(first), "Price"));
        out.addProperty("OrderPrice", d(o, "Price"));
        out.addProperty("ProductExpireTime", p != null ? s(p, "ProductExpireTime") : "");
        out.addProperty("RegionId", s(o, "RegionId"));
        JsonObject region = p == null ? null : find(p.getAsJsonArray("ProductRegions"), "RegionId", s(o, "RegionId"));
        out.addProperty("CampusName", s(region, "RegionName"));
        out.addProperty("ClassId", s(o, "ClassId"));
        JsonObject cls = find(ContentApi.asArray(obj("classes").get(first)), "Id", s(o, "ClassId"));
        out.addProperty("ClassName", s(cls, "ItemName"));
        out.addProperty("ProductList", o.getAsJsonArray("ProductIds").toString());
        out.add("CouponList", ContentApi.asArray(o.get("Coupons")).deepCopy());
        JsonArray gifts = new JsonArray();
        JsonObject giftData = obj("gifts").has(first) ? obj("gifts").getAsJsonObject(first) : null;
        for (JsonElement g : o.getAsJsonArray("GiftIds")) {
            JsonObject gift = giftData == null ? null : find(giftData.getAsJsonArray("GifProductList"), "Id", g.getAsString());
            if (gift != null) {
                gifts.add(gift);
            }
        }
        out.add("GiftList", gifts);
        return ok(out);
    }

    static String statusName(String status) {
        switch (status) {
            case "1":
                return "待支付";
            case "2":
                return "已支付";
            case "0":
                return "已关闭";
            default:
                return "已退款";
        }
    }

    /** An order as the order lists read it (MyOrderBean). */
    static JsonObject orderBean(JsonObject o) {
        JsonObject b = pick(o, "OrderCode", "OrderTime", "StatusId", "Paid", "ContractStatusId", "ContractUrl", "IsInvoice");
        b.addProperty("StatusIdStr", statusName(s(o, "StatusId")));
        b.addProperty("Price", d(o, "Price"));
        JsonArray details = new JsonArray();
        for (String key : new String[]{"ProductIds", "GiftIds"}) {
            for (JsonElement id : o.getAsJsonArray(key)) {
                JsonObject p = find(arr("products"), "ProductId", id.getAsString());
                JsonObject line = new JsonObject();
                line.addProperty("ProductName", p != null ? s(p, "Name") : PaperApi.bankName(id.getAsString()));
                line.addProperty("ProductImgUrl", p != null ? s(p, "ImgFullPath") : "");
                line.addProperty("ProductPrice", p != null ? d(p, "Price") : d(PaperApi.bank(id.getAsString()), "Price"));
                line.addProperty("TeacherName", s(p, "TeacherName"));
                line.addProperty("Title", s(p, "Title"));
                line.addProperty("IsGive", key.equals("GiftIds") ? 1 : 0);
                details.add(line);
            }
        }
        b.add("OrderDetails", details);
        return b;
    }

    /** The student's orders of one ProductType (1 courses, 3 question banks), by StatusId when sent. */
    static JsonObject myOrders(Req q) {
        String user = q.needUser().get("Id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(arr("orders"))) {
            if (s(o, "XueYuanId").equals(user)
                    && (!q.has("ProductType") || s(o, "ProductType").equals(q.str("ProductType")))
                    && (!q.has("StatusId") || s(o, "StatusId").equals(q.str("StatusId")))) {
                out.add(orderBean(o));
            }
        }
        if (!q.has("sort")) {
            out.sort((a, b2) -> s(b2, "OrderTime").compareTo(s(a, "OrderTime")));
        }
        return page(out, q);
    }

    static JsonObject invoice(Req q) {
        JsonObject o = order(q);
        if (!s(o, "StatusId").equals("2") || !b(o, "IsInvoice") || d(o, "Paid") <= 0) {
            throw refuse("该订单不能开具发票");
        }
        if (q.str("InvoiceTitle").trim().isEmpty()) {
            throw refuse("请填写发票抬头");
        }
        JsonObject inv = q.body.deepCopy();
        inv.addProperty("CreateTime", now());
        arr("invoices").add(inv);
        o.addProperty("IsInvoice", false);
        return ok("", "发票申请已提交");
    }
}
