/*
 * Part of the backend stand-in (see Backend.java): the question bank. The practice catalog (IsBuy
 * from the student's paid orders), chapter catalogs with progress, papers and their questions,
 * saved and handed-in answers (scored against the right options; short answers by the student's
 * own score), the wrong-question book, favourite questions, statistics, submission records and
 * the smart exam (a paper drawn from the subject's questions by the configured mix).
 * Paper types: 1 chapter practice, 2 mock exam, 3 past paper, 4 smart exam (generated).
 * Record StatusId: 1 saved to go on later, 2 handed in.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static backend.Backend.*;

final class PaperApi {

    static final String[] LISTS = {"radioPaperList", "checkPaperList", "answerPaperList", "materialPaperList"};

    private PaperApi() {
    }

    static void register() {
        ROUTES.put("Paper/GetXueYuanProjectAndSubjectList", PaperApi::catalog);
        ROUTES.put("Paper/AppGetCatalogPaperList", PaperApi::chapters);
        ROUTES.put("PaperSubmitHistory/ClearPaperSubmitHistory", q -> {
            String user = q.needUser().get("Id").getAsString();
            for (JsonObject r : list(arr("records"))) {
                if (s(r, "XueYuanId").equals(user) && s(r, "SubjectId").equals(q.str("SubjectId"))) {
                    arr("records").remove(r);
                }
            }
            return ok("", "做题记录已清除");
        });
        ROUTES.put("Paper/GetLnztOrMntPaperList", PaperApi::paperList);
        ROUTES.put("Paper/GetPaperInfo", q -> paperInfo(q, false));
        ROUTES.put("Paper/GetPaperInfoByCatalogId", q -> paperInfo(q, true));
        ROUTES.put("Paper/GetNewPaperAnswerInfo", PaperApi::savedAnswers);
        ROUTES.put("Paper/SubmitPaperSave", PaperApi::submit);
        ROUTES.put("Paper/SubmitQuestionSave", PaperApi::submitErrors);
        ROUTES.put("PaperSubmitHistory/SaveFavoriteQuestion", PaperApi::toggleFavorite);
        ROUTES.put("Paper/GetPaperAnswerFractionAndStatistics", PaperApi::summary);
        ROUTES.put("Paper/GetPapeExercisesStatistics", PaperApi::statistics);
        ROUTES.put("PaperSubmitHistory/GetErrorQuestionInfo", PaperApi::errorQuestions);
        ROUTES.put("PaperSubmitHistory/GetFavoriteQuestion", PaperApi::favoriteQuestions);
        ROUTES.put("PaperSubmitHistory/GetErrorQuestionList", q -> book(q, "errors"));
        ROUTES.put("PaperSubmitHistory/GetXueYuanFavoriteQuestion", q -> book(q, "questionFavorites"));
        ROUTES.put("PaperSubmitHistory/ClearErrorQuestion", q -> clearBook(q, "errors"));
        ROUTES.put("PaperSubmitHistory/ClearFavoriteQuestion", q -> clearBook(q, "questionFavorites"));
        ROUTES.put("PaperSubmitHistory/GetPaperSubmitHistory", PaperApi::records);
        ROUTES.put("Paper/AppGetXueYuanFormPaper", PaperApi::smartExam);
        ROUTES.put("Paper/AppAddXueYuanFormPaper", PaperApi::createSmartPaper);
        ROUTES.put("PaperSubmitHistory/GetZNSubmitHistoryList", PaperApi::smartScores);
        ROUTES.put("PaperSubmitHistory/GetProjectAndSubjectList", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject type : list(arr("practiceCatalog"))) {
                JsonObject o = new JsonObject();
                o.addProperty("ProjectTypeName", s(type, "ProjectTypeName"));
                JsonArray subjects = new JsonArray();
                for (JsonObject project : list(type.getAsJsonArray("ProjectList"))) {
                    for (JsonObject b : list(project.getAsJsonArray("ProjectProductist"))) {
                        JsonObject sub = new JsonObject();
                        sub.addProperty("ProjectLevelName", s(b, "ProjectLevelName"));
                        sub.addProperty("SubjectDetailName", s(b, "ProductName"));
                        subjects.add(sub);
                    }
                }
                o.add("ProjectSubjectList", subjects);
                out.add(o);
            }
            return ok(out);
        });
    }

    // ---- banks (subjects sold as products) ----

    static List<JsonObject> banks() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject type : list(arr("practiceCatalog"))) {
            for (JsonObject project : list(type.getAsJsonArray("ProjectList"))) {
                out.addAll(list(project.getAsJsonArray("ProjectProductist")));
            }
        }
        return out;
    }

    static JsonObject bank(String productId) {
        for (JsonObject b : banks()) {
            if (s(b, "ProductId").equals(productId)) {
                return b;
            }
        }
        return null;
    }

    static String bankName(String productId) {
        return s(bank(productId), "ProductName");
    }

    static JsonObject bankOfSubject(String subjectId) {
        for (JsonObject b : banks()) {
            if (s(b, "SubjectDetailId").equals(subjectId)) {
                return b;
            }
        }
        return null;
    }

    /** Refused unless the student bought the subject's bank (the first chapter paper and the first mock/past paper are free). */
    static void checkAccess(String user, JsonObject paper) {
        JsonObject b = bankOfSubject(s(paper, "SubjectId"));
        if (b == null || d(b, "Price") <= 0 || OrderApi.bought(user, s(b, "ProductId"))) {
            return;
        }
        List<JsonObject> chapters = list(ContentApi.asArray(obj("chapters").get(s(paper, "SubjectId"))));
        if (!chapters.isEmpty() && s(chapters.get(0).getAsJsonArray("Children").get(0).getAsJsonObject(), "PaperId").equals(s(paper, "PaperId"))) {
            return;
        }
        // the first mock (2) / past (3) paper of the subject is free as well (the paper list opens its first row unbought)
        for (JsonObject p : list(arr("papers"))) {
            if (s(p, "SubjectId").equals(s(paper, "SubjectId")) && i(p, "Type") == i(paper, "Type") && (i(p, "Type") == 2 || i(p, "Type") == 3)) {
                if (s(p, "PaperId").equals(s(paper, "PaperId"))) {
                    return;
                }
                break;
            }
        }
        throw refuse("请先购买该科目题库");
    }

    /**
     * The catalog (PracticeCatalogBean list) with IsBuy per subject: all, only the bought ones
     * (IsBuy 1), or those of one product (a bank, or a course's PracticeIds).
     */
    static JsonObject catalog(Req q) {
        String user = q.userId();
        List<String> only = null;
        if (q.has("productId")) {
            JsonObject course = find(arr("products"), "ProductId", q.str("productId"));
            only = new ArrayList<>();
            only.add(q.str("productId"));
            for (JsonElement e : ContentApi.asArray(course == null ? null : course.get("PracticeIds"))) {
                only.add(e.getAsString());
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject type : list(arr("practiceCatalog"))) {
            JsonArray projects = new JsonArray();
            for (JsonObject project : list(type.getAsJsonArray("ProjectList"))) {
                JsonArray subjects = new JsonArray();
                for (JsonObject b : list(project.getAsJsonArray("ProjectProductist"))) {
                    boolean bought = OrderApi.bought(user, s(b, "ProductId"));
                    if ((q.flag("IsBuy") && !bought) || (only != null && !only.contains(s(b, "ProductId")))) {
                        continue;
                    }
                    JsonObject o = b.deepCopy();
                    o.addProperty("IsBuy", bought);
                    o.addProperty("ProductExpireTimeStr", bought ? expiry(user, s(b, "ProductId")) : "");
                    subjects.add(o);
                }
                if (subjects.size() > 0) {
                    JsonObject p = new JsonObject();
                    p.addProperty("ProjectName", s(project, "ProjectName"));
                    p.add("ProjectProductist", subjects);
                    projects.add(p);
                }
            }
            if (projects.size() > 0) {
                JsonObject t = new JsonObject();
                t.addProperty("ProjectTypeName", s(type, "ProjectTypeName"));
                t.add("ProjectList", projects);
                out.add(t);
            }
        }
        return ok(out);
    }

    /** A year after the paid order (half a year for "半年" banks). */
    static String expiry(String user, String productId) {
        for (JsonObject o : list(arr("orders"))) {
            if (s(o, "XueYuanId").equals(user) && s(o, "StatusId").equals("2") && contains(o.getAsJsonArray("ProductIds"), productId)) {
                String time = s(o, "OrderTime");
                int year = Integer.parseInt(time.substring(0, 4));
                int month = Integer.parseInt(time.substring(5, 7));
                if (s(bank(productId), "ValidPeriodStr").equals("半年")) {
                    month += 6;
                    if (month > 12) {
                        month -= 12;
                        year++;
                    }
                } else {
                    year++;
                }
                return String.format("%04d-%02d-%s", year, month, time.substring(8, 10));
            }
        }
        return "";
    }

    // ---- papers and questions ----

    static JsonObject paper(String id) {
        JsonObject p = find(arr("papers"), "PaperId", id);
        if (p == null) {
            p = find(arr("papers"), "CatalogId", id);
        }
        return p;
    }

    static JsonObject needPaper(String id) {
        JsonObject p = paper(id);
        if (p == null) {
            throw refuse("试卷不存在");
        }
        return p;
    }

    static JsonObject question(String qid) {
        JsonObject all = obj("questions");
        return all.has(qid) ? all.getAsJsonObject(qid) : null;
    }

    static String typeName(int type) {
        return s(obj("questionTypeNames"), String.valueOf(type));
    }

    static double scoreOf(JsonObject paper, String qid) {
        JsonObject scores = paper != null && paper.has("Scores") ? paper.getAsJsonObject("Scores") : null;
        return scores != null && scores.has(qid) ? d(scores, qid) : d(question(qid), "Score");
    }

    /** One question as the answer screens read it (QLListBean), with the student's favourite flag. */
    static JsonObject questionBean(String qid, JsonObject paper, String user) {
        JsonObject q = question(qid);
        JsonObject o = new JsonObject();
        int type = i(q, "QuestionType");
        o.addProperty("Qid", qid);
        o.addProperty("QuestionType", type);
        o.addProperty("QuestionTypeName", typeName(type));
        o.addProperty("QuestionTitle", s(q, "QuestionTitle"));
        o.addProperty("SectionTitle", typeName(type));
        o.addProperty("Picture", "");
        o.addProperty("Keywords", s(q, "Keywords"));
        o.addProperty("AppAnalysis", s(q, "AppAnalysis"));
        double score = scoreOf(paper, qid);
        o.addProperty("Score", score);
        o.addProperty("IsScore", type == 1 || type == 2 || type == 6 ? -1 : score);
        o.addProperty("IsFavorite", favorite(user, qid) != null ? 1 : 0);
        JsonObject error = entry("errors", user, qid);
        o.addProperty("QErrorId", error == null ? 0 : i(error, "QErrorId"));
        o.addProperty("CollectionPaperId", paper != null ? s(paper, "PaperId") : s(entryPaper(user, qid), "PaperId"));
        JsonArray options = new JsonArray();
        int n = 0;
        for (JsonElement text : q.getAsJsonArray("Options")) {
            JsonObject opt = new JsonObject();
            opt.addProperty("QId", qid);
            opt.addProperty("Value", String.valueOf(n + 1));
            opt.addProperty("SortText", String.valueOf((char) ('A' + n)));
            opt.addProperty("Text", text.getAsString());
            opt.addProperty("OptPicture", "");
            options.add(opt);
            n++;
        }
        o.add("QOptionLists", options);
        JsonArray children = new JsonArray();
        for (JsonElement child : ContentApi.asArray(q.get("Children"))) {
            children.add(questionBean(child.getAsString(), paper, user));
        }
        o.add("QSublevelList", children);
        return o;
    }

    /** Questions grouped into sections by type, in the order the types first appear (PaperItemBean list). */
    static JsonArray sections(List<String> qids, JsonObject paper, String user) {
        Map<Integer, JsonObject> byType = new LinkedHashMap<>();
        for (String qid : qids) {
            int type = i(question(qid), "QuestionType");
            JsonObject section = byType.get(type);
            if (section == null) {
                section = new JsonObject();
                section.addProperty("QuestionType", type);
                section.addProperty("QuestionTypeName", typeName(type));
                section.addProperty("IsScore", type == 1 || type == 2 || type == 6 ? -1 : scoreOf(paper, qid));
                section.add("QLList", new JsonArray());
                byType.put(type, section);
            }
            JsonObject bean = questionBean(qid, paper, user);
            if (section.getAsJsonArray("QLList").size() > 0) {
                bean.addProperty("SectionTitle", ""); // a section's guide page comes before its first question only
            }
            section.getAsJsonArray("QLList").add(bean);
        }
        return toArray(byType.values());
    }

    /** Questions grouped the way the error/favourite replies give them: RadioList, CheckList, TrueFalseList, ReadList, QLList. */
    static JsonObject grouped(List<String> qids, String user) {
        JsonObject o = new JsonObject();
        String[] names = {"RadioList", "CheckList", "TrueFalseList", "ReadList", "QLList"};
        for (String n : names) {
            o.add(n, new JsonArray());
        }
        for (String qid : qids) {
            int type = i(question(qid), "QuestionType");
            String list = type == 1 ? "RadioList" : type == 2 ? "CheckList" : type == 6 ? "TrueFalseList" : type == 12 ? "ReadList" : "QLList";
            o.getAsJsonArray(list).add(questionBean(qid, paper(s(entryPaper(user, qid), "PaperId")), user));
        }
        return o;
    }

    static JsonObject entryPaper(String user, String qid) {
        JsonObject e = entry("errors", user, qid);
        return e != null ? e : favorite(user, qid);
    }

    static List<String> qids(JsonObject paper) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : paper.getAsJsonArray("Qids")) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** The questions that are answered one by one: material questions count by their sub-questions. */
    static List<String> leafQids(JsonObject paper) {
        List<String> out = new ArrayList<>();
        for (String qid : qids(paper)) {
            JsonArray children = ContentApi.asArray(question(qid).get("Children"));
            if (children.size() == 0) {
                out.add(qid);
            }
            for (JsonElement c : children) {
                out.add(c.getAsString());
            }
        }
        return out;
    }

    /** The paper's questions ({PaperId, DataList}); by catalog id too, or only the favourites (Favorite 1). */
    static JsonObject paperInfo(Req q, boolean byCatalog) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject paper = needPaper(q.str("PaperId"));
        checkAccess(user, paper);
        List<String> ids = qids(paper);
        if (q.flag("Favorite")) {
            ids.removeIf(qid -> favorite(user, qid) == null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("PaperId", s(paper, "PaperId"));
        data.addProperty("PaperName", s(paper, "PaperName"));
        data.addProperty("Duration", i(paper, "Duration"));
        data.add("DataList", sections(ids, paper, user));
        return ok(data);
    }

    // ---- chapters, lists, progress ----

    static List<JsonObject> recordsOf(String user, String paperId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list(arr("records"))) {
            if (s(r, "XueYuanId").equals(user) && (paperId == null || s(r, "PaperId").equals(paperId))) {
                out.add(r);
            }
        }
        return out;
    }

    static JsonObject latest(String user, String paperId) {
        List<JsonObject> rs = recordsOf(user, paperId);
        return rs.isEmpty() ? null : rs.get(rs.size() - 1);
    }

    static JsonObject savedRecord(String user, String paperId) {
        JsonObject r = latest(user, paperId);
        return r != null && i(r, "StatusId") == 1 ? r : null;
    }

    static JsonObject chapters(Req q) {
        String user = q.needUser().get("Id").getAsString();
        String subject = q.str("ProjectSubjectId");
        if (bankOfSubject(subject) == null) {
            throw refuse("科目不存在");
        }
        int finished = 0;
        int total = 0;
        JsonArray data = new JsonArray();
        for (JsonObject chapter : list(ContentApi.asArray(obj("chapters").get(subject)))) {
            JsonObject c = pick(chapter, "CatalogId", "CatalogName");
            JsonArray children = new JsonArray();
            for (JsonObject child : list(chapter.getAsJsonArray("Children"))) {
                JsonObject o = child.deepCopy();
                JsonObject paper = needPaper(s(child, "PaperId"));
                JsonObject r = latest(user, s(paper, "PaperId"));
                int count = leafQids(paper).size();
                o.addProperty("SumSubject", count);
                o.addProperty("FinishCount", r == null ? 0 : i(r, "AnswerNum"));
                o.addProperty("StatusId", r == null ? 0 : i(r, "StatusId"));
                finished += r == null ? 0 : i(r, "AnswerNum");
                total += count;
                children.add(o);
            }
            c.add("Children", children);
            data.add(c);
        }
        JsonObject out = new JsonObject();
        out.addProperty("FinishSum", finished);
        out.addProperty("QuestionSum", total);
        out.addProperty("Percentage", total == 0 ? "0%" : (finished * 100 / total) + "%");
        out.addProperty("FavoriteSum", entries("questionFavorites", user, subject, 0).size());
        out.addProperty("ErreSum", entries("errors", user, subject, 0).size());
        out.add("Data", data);
        return ok(out);
    }

    /** Mock (2) or past (3) papers of a subject (PaperListBean), with the student's progress. */
    static JsonObject paperList(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonArray out = new JsonArray();
        for (JsonObject p : list(arr("papers"))) {
            if (!s(p, "SubjectId").equals(q.str("ProjectSubjectId")) || i(p, "Type") != q.num("Type", 2)) {
                continue;
            }
            JsonObject r = latest(user, s(p, "PaperId"));
            JsonObject o = pick(p, "PaperId", "PaperName");
            o.addProperty("SumSubject", leafQids(p).size());
            o.addProperty("FinishCount", r == null ? 0 : i(r, "AnswerNum"));
            o.addProperty("Score", r == null ? 0 : d(r, "Score"));
            o.addProperty("Duration", String.format("%02d:%02d:00", i(p, "Duration") / 60, i(p, "Duration") % 60)); // "H:M:S", as the list shows it
            o.addProperty("StatusId", r == null ? 0 : i(r, "StatusId"));
            o.addProperty("PSHistory", r != null && i(r, "StatusId") == 1 ? s(r, "Id") : "");
            out.add(o);
        }
        return ok(out);
    }

    // ---- answers ----

    static JsonObject findRecord(Req q, String user) {
        if (q.has("BatchId")) {
            JsonObject r = find(arr("records"), "BatchId", q.str("BatchId"));
            if (r != null && s(r, "XueYuanId").equals(user)) {
                return r;
            }
        }
        if (q.has("PSHId")) {
            JsonObject r = find(arr("records"), "Id", q.str("PSHId"));
            if (r != null && s(r, "XueYuanId").equals(user)) {
                return r;
            }
        }
        JsonObject paper = paper(q.str("PaperId"));
        return paper == null ? null : savedRecord(user, s(paper, "PaperId"));
    }

    /** The answers saved in a record (PaperHistoryAnswerBean); empty lists when there are none. */
    static JsonObject savedAnswers(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject r = findRecord(q, user);
        JsonObject out = new JsonObject();
        JsonObject paper = paper(q.str("PaperId"));
        out.addProperty("PaperId", r != null ? s(r, "PaperId") : paper != null ? s(paper, "PaperId") : q.str("PaperId"));
        out.addProperty("hour", r == null ? 0 : i(r, "hour"));
        out.addProperty("minute", r == null ? 0 : i(r, "minute"));
        out.addProperty("second", r == null ? 0 : i(r, "second"));
        for (String list : LISTS) {
            JsonArray items = new JsonArray();
            if (r != null) {
                for (JsonObject a : list(r.getAsJsonArray(list))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("qid", s(a, "qid"));
                    o.addProperty("optionId", s(a, "optionId"));
                    o.addProperty("score", d(a, "score"));
                    o.addProperty("type", i(question(s(a, "qid")), "QuestionType"));
                    items.add(o);
                }
            }
            out.add(list, items);
        }
        return ok(out);
    }

    static boolean isChoice(JsonObject q) {
        int type = i(q, "QuestionType");
        return type == 1 || type == 2 || type == 6;
    }

    /** "3,1" -> "1,3": the option values, sorted. */
    static String normalized(String optionIds) {
        TreeSet<String> set = new TreeSet<>();
        for (String v : optionIds.split(",")) {
            if (!v.trim().isEmpty()) {
                set.add(v.trim());
            }
        }
        return String.join(",", set);
    }

    static boolean right(JsonObject question, String optionId) {
        return normalized(optionId).equals(normalized(s(question, "Keywords")));
    }

    static String parentOf(String qid) {
        for (Map.Entry<String, JsonElement> e : obj("questions").entrySet()) {
            if (contains(ContentApi.asArray(e.getValue().getAsJsonObject().get("Children")), qid)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** Saves (StatusId 1) or hands in (2) a paper's answers; answers the record's BatchId. */
    static JsonObject submit(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject paper = needPaper(q.str("PaperId"));
        checkAccess(user, paper);
        String paperId = s(paper, "PaperId");
        JsonObject r = q.has("BatchId") ? find(arr("records"), "BatchId", q.str("BatchId")) : null;
        if (r == null || !s(r, "XueYuanId").equals(user) || i(r, "StatusId") == 2) {
            r = savedRecord(user, paperId);
        }
        if (r == null) {
            r = new JsonObject();
            r.addProperty("Id", arr("records").size() + 1);
            r.addProperty("BatchId", nextId("B"));
            r.addProperty("XueYuanId", user);
            r.addProperty("PaperId", paperId);
            arr("records").add(r);
        }
        List<String> leaves = leafQids(paper);
        double score = 0;
        int answered = 0;
        int correct = 0;
        List<String> wrong = new ArrayList<>();
        for (String list : LISTS) {
            JsonArray kept = new JsonArray();
            for (JsonObject a : list(q.array(list))) {
                String qid = s(a, "qid");
                JsonObject question = question(qid);
                if (question == null || !leaves.contains(qid)) {
                    continue;
                }
                String option = s(a, "optionId");
                double got;
                if (isChoice(question)) {
                    boolean ok = !option.isEmpty() && right(question, option);
                    got = ok ? scoreOf(paper, qid) : 0;
                    correct += ok ? 1 : 0;
                    if (!option.isEmpty() && !ok) {
                        wrong.add(qid);
                    }
                } else {
                    got = Math.max(0, Math.min(d(a, "score"), scoreOf(paper, qid)));
                }
                answered += option.isEmpty() ? 0 : 1;
                score += got;
                JsonObject item = pick(a, "qid", "optionId");
                item.addProperty("score", got);
                kept.add(item);
            }
            r.add(list, kept);
        }
        int status = q.num("StatusId", 1) == 2 ? 2 : 1;
        int seconds = q.num("hour", 0) * 3600 + q.num("minute", 0) * 60 + q.num("second", 0);
        r.addProperty("PaperName", s(paper, "PaperName"));
        r.addProperty("SubjectId", s(paper, "SubjectId"));
        r.addProperty("CatalogId", s(paper, "CatalogId"));
        r.addProperty("PaperType", i(paper, "Type"));
        r.addProperty("ProductId", s(paper, "ProductId"));
        r.addProperty("StatusId", status);
        r.addProperty("hour", q.num("hour", 0));
        r.addProperty("minute", q.num("minute", 0));
        r.addProperty("second", q.num("second", 0));
        r.addProperty("Duration", seconds);
        r.addProperty("Score", score);
        r.addProperty("AnswerNum", answered);
        r.addProperty("CorrectNum", correct);
        r.addProperty("TotalQuestionNum", leaves.size());
        r.addProperty("SubmitTime", now());
        r.add("Wrong", toArray(wrong));
        if (status == 2) {
            for (String qid : wrong) {
                if (entry("errors", user, qid) == null) {
                    JsonObject e = new JsonObject();
                    e.addProperty("XueYuanId", user);
                    e.addProperty("Qid", qid);
                    String parent = parentOf(qid);
                    e.addProperty("TopQid", parent == null ? qid : parent);
                    e.addProperty("PaperId", paperId);
                    e.addProperty("SubjectId", s(paper, "SubjectId"));
                    e.addProperty("PaperType", Math.min(3, i(paper, "Type")));
                    e.addProperty("QErrorId", arr("errors").size() + 1);
                    arr("errors").add(e);
                }
            }
        }
        return ok(s(r, "BatchId"), status == 2 ? "交卷成功" : "已保存");
    }

    /** Hands in answers to wrong-book questions: a right answer takes the question out of the book. */
    static JsonObject submitErrors(Req q) {
        String user = q.needUser().get("Id").getAsString();
        int fixed = 0;
        for (String list : LISTS) {
            for (JsonObject a : list(q.array(list))) {
                JsonObject question = question(s(a, "qid"));
                JsonObject e = entry("errors", user, s(a, "qid"));
                if (question != null && e != null && isChoice(question) && right(question, s(a, "optionId"))) {
                    arr("errors").remove(e);
                    fixed++;
                }
            }
        }
        return ok(String.valueOf(fixed), "提交成功");
    }

    // ---- error book and favourites ----

    static JsonObject entry(String book, String user, String qid) {
        for (JsonObject e : list(arr(book))) {
            if (s(e, "XueYuanId").equals(user) && (s(e, "Qid").equals(qid) || s(e, "TopQid").equals(qid))) {
                return e;
            }
        }
        return null;
    }

    static JsonObject favorite(String user, String qid) {
        for (JsonObject e : list(arr("questionFavorites"))) {
            if (s(e, "XueYuanId").equals(user) && s(e, "Qid").equals(qid)) {
                return e;
            }
        }
        return null;
    }

    /** Entries of a subject (paperType 0 = any), one per top-level question. */
    static List<JsonObject> entries(String book, String user, String subject, int paperType) {
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject e : list(arr(book))) {
            String top = s(e, "TopQid").isEmpty() ? s(e, "Qid") : s(e, "TopQid");
            if (s(e, "XueYuanId").equals(user) && s(e, "SubjectId").equals(subject)
                    && (paperType == 0 || i(e, "PaperType") == paperType) && !seen.contains(top)) {
                seen.add(top);
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject toggleFavorite(Req q) {
        String user = q.needUser().get("Id").getAsString();
        String qid = q.str("Qid");
        if (question(qid) == null) {
            throw refuse("题目不存在");
        }
        JsonObject f = favorite(user, qid);
        if (f != null) {
            arr("questionFavorites").remove(f);
            return ok(false, "已取消收藏");
        }
        JsonObject paper = paper(q.str("PaperId"));
        f = new JsonObject();
        f.addProperty("XueYuanId", user);
        f.addProperty("Qid", qid);
        f.addProperty("PaperId", s(paper, "PaperId"));
        f.addProperty("SubjectId", s(paper, "SubjectId"));
        f.addProperty("PaperType", Math.min(3, i(paper, "Type")));
        arr("questionFavorites").add(f);
        return ok(true, "收藏成功");
    }

    /**
     * The error or favourite book of a subject and paper type: chapter practice (1) by chapter and
     * section (data.CatelogList), other types by question type (data.TypeGroup).
     */
    static JsonObject book(Req q, String book) {
        String user = q.needUser().get("Id").getAsString();
        String subject = q.str("SubjectId");
        int paperType = q.num("PaperType", 1);
        List<JsonObject> items = entries(book, user, subject, paperType);
        JsonArray catalogs = new JsonArray();
        for (JsonObject chapter : list(ContentApi.asArray(obj("chapters").get(subject)))) {
            JsonArray sections = new JsonArray();
            int sum = 0;
            for (JsonObject child : list(chapter.getAsJsonArray("Children"))) {
                int n = 0;
                for (JsonObject e : items) {
                    n += s(e, "PaperId").equals(s(child, "PaperId")) ? 1 : 0;
                }
                if (n > 0) {
                    JsonObject section = pick(child, "PaperId", "CatalogId", "CatalogName");
                    // the catalog rows show AnswerNum as the book's count ("共N道错题"); QuestionNum = the paper's questions
                    section.addProperty("QuestionNum", leafQids(needPaper(s(child, "PaperId"))).size());
                    section.addProperty("AnswerNum", n);
                    sections.add(section);
                    sum += n;
                }
            }
            if (sum > 0) {
                JsonObject c = pick(chapter, "CatalogId", "CatalogName");
                c.addProperty("QuestionNum", sum);
                c.add("CatalogQuestionNum", sections);
                catalogs.add(c);
            }
        }
        Map<Integer, JsonObject> byType = new LinkedHashMap<>();
        for (JsonObject e : items) {
            String top = s(e, "TopQid").isEmpty() ? s(e, "Qid") : s(e, "TopQid");
            int type = i(question(top), "QuestionType");
            JsonObject g = byType.get(type);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("QuestionType", type);
                g.addProperty("QuestionTypeName", typeName(type));
                g.addProperty("QuestionNum", 0);
                g.addProperty("AnswerQuestionNum", 0);
                byType.put(type, g);
            }
            g.addProperty("QuestionNum", i(g, "QuestionNum") + 1);
        }
        JsonObject data = new JsonObject();
        data.add("CatelogList", catalogs);
        data.add("TypeGroup", toArray(byType.values()));
        return ok(data);
    }

    static JsonObject clearBook(Req q, String book) {
        String user = q.needUser().get("Id").getAsString();
        int paperType = q.num("PaperType", 0);
        for (JsonObject e : list(arr(book))) {
            if (s(e, "XueYuanId").equals(user) && s(e, "SubjectId").equals(q.str("SubjectId"))
                    && (paperType == 0 || i(e, "PaperType") == paperType)) {
                arr(book).remove(e);
            }
        }
        return ok("", "已清除");
    }

    /** Top-level question ids of the book entries matching the request (paper, type, question type, record). */
    static List<String> bookQids(Req q, String book, String user) {
        List<String> out = new ArrayList<>();
        JsonObject record = q.has("BatchId") ? find(arr("records"), "BatchId", q.str("BatchId")) : null;
        if (record != null) {
            for (JsonElement qid : ContentApi.asArray(record.get("Wrong"))) {
                String parent = parentOf(qid.getAsString());
                String top = parent == null ? qid.getAsString() : parent;
                if (!out.contains(top)) {
                    out.add(top);
                }
            }
            return out;
        }
        String paperId = q.str("PaperId");
        JsonObject paper = paperId.isEmpty() ? null : paper(paperId);
        for (JsonObject e : entries(book, user, q.str("SubjectId"), q.num("PaperType", 0))) {
            String top = s(e, "TopQid").isEmpty() ? s(e, "Qid") : s(e, "TopQid");
            if (paper != null && !s(e, "PaperId").equals(s(paper, "PaperId"))) {
                continue;
            }
            if (q.has("QuestionType") && i(question(top), "QuestionType") != q.num("QuestionType", 0)) {
                continue;
            }
            out.add(top);
        }
        return out;
    }

    static JsonObject errorQuestions(Req q) {
        String user = q.needUser().get("Id").getAsString();
        return ok(grouped(bookQids(q, "errors", user), user));
    }

    static JsonObject favoriteQuestions(Req q) {
        String user = q.needUser().get("Id").getAsString();
        return ok(sections(bookQids(q, "questionFavorites", user), null, user));
    }

    // ---- results ----

    static JsonObject record(Req q, String user) {
        JsonObject r = q.has("BatchId") ? find(arr("records"), "BatchId", q.str("BatchId")) : null;
        if (r == null) {
            JsonObject paper = paper(q.str("PaperId"));
            r = paper == null ? null : latest(user, s(paper, "PaperId"));
        }
        if (r == null || !s(r, "XueYuanId").equals(user)) {
            throw refuse("没有找到答题记录");
        }
        return r;
    }

    /** Score, average of everyone's handed-in attempts, time, and the student's scores over time (chart). */
    static JsonObject summary(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject r = record(q, user);
        double all = 0;
        int count = 0;
        JsonArray mine = new JsonArray();
        for (JsonObject other : list(arr("records"))) {
            if (s(other, "PaperId").equals(s(r, "PaperId")) && i(other, "StatusId") == 2) {
                all += d(other, "Score");
                count++;
                if (s(other, "XueYuanId").equals(user)) {
                    mine.add(d(other, "Score"));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("SumScore", d(r, "Score"));
        o.addProperty("Average", count == 0 ? 0 : Math.round(all / count * 100) / 100.0);
        o.addProperty("PaperSum", i(r, "AnswerNum"));
        o.addProperty("Duration", i(r, "Duration"));
        o.add("RadioPaperList", mine);
        return ok(o);
    }

    /** Right/wrong counts per question type of a record, the correct rate and a level. */
    static JsonObject statistics(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject r = record(q, user);
        JsonObject paper = needPaper(s(r, "PaperId"));
        Map<Integer, int[]> byType = new LinkedHashMap<>();
        Map<String, String> answers = new LinkedHashMap<>();
        for (String list : LISTS) {
            for (JsonObject a : list(r.getAsJsonArray(list))) {
                answers.put(s(a, "qid"), s(a, "optionId"));
            }
        }
        int right = 0;
        int choices = 0;
        for (String qid : leafQids(paper)) {
            JsonObject question = question(qid);
            int[] c = byType.computeIfAbsent(i(question, "QuestionType"), k -> new int[3]);
            c[2]++;
            String option = answers.get(qid);
            if (isChoice(question) && option != null && !option.isEmpty()) {
                boolean ok = right(question, option);
                c[ok ? 0 : 1]++;
                right += ok ? 1 : 0;
            }
            choices += isChoice(question) ? 1 : 0;
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, int[]> e : byType.entrySet()) {
            int[] c = e.getValue();
            JsonObject row = new JsonObject();
            row.addProperty("Title", typeName(e.getKey()));
            row.addProperty("CorrectCount", c[0]);
            row.addProperty("WrongCount", c[1]);
            row.addProperty("AnswerCount", c[0] + c[1]);
            row.addProperty("ToTalAnswer", c[2]);
            row.addProperty("Rate", c[2] == 0 ? "0%" : (c[0] * 100 / c[2]) + "%");
            rows.add(row);
        }
        int rate = choices == 0 ? 0 : right * 100 / choices;
        JsonObject o = new JsonObject();
        o.addProperty("ToTalCorrect", rate);
        o.addProperty("Level", rate >= 80 ? "优秀" : rate >= 60 ? "良好" : "需加强");
        o.add("DataList", rows);
        return ok(o);
    }

    /** Records (PaperRecordBean): StatusId 0 all, 1 handed in, 2 not finished; by paper type and subject. */
    static JsonObject records(Req q) {
        String user = q.needUser().get("Id").getAsString();
        int status = q.num("StatusId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recordsOf(user, null)) {
            if ((q.has("SubjectId") && !s(r, "SubjectId").equals(q.str("SubjectId")))
                    || (q.has("PaperType") && i(r, "PaperType") != q.num("PaperType", 0))
                    || (status == 1 && i(r, "StatusId") != 2) || (status == 2 && i(r, "StatusId") != 1)) {
                continue;
            }
            JsonObject o = pick(r, "Id", "PaperId", "PaperName", "CatalogId", "BatchId", "AnswerNum", "TotalQuestionNum", "Score", "Duration");
            o.addProperty("SubmitTimeShortStr", s(r, "SubmitTime").substring(0, 10));
            o.addProperty("SubmitTime", s(r, "SubmitTime"));
            out.add(o);
        }
        Collections.reverse(out);
        return page(out, q);
    }

    // ---- smart exam ----

    static JsonObject smartConfig(Req q, String user) {
        JsonObject b = bank(q.str("ProductId"));
        JsonObject exams = obj("smartExams");
        if (b == null || !exams.has(s(b, "ProductId"))) {
            throw refuse("该科目暂未开放智能组卷");
        }
        if (!OrderApi.bought(user, s(b, "ProductId"))) {
            throw refuse("请先购买该科目题库");
        }
        return exams.getAsJsonObject(s(b, "ProductId"));
    }

    static JsonObject smartExam(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject config = smartConfig(q, user).deepCopy();
        double sum = 0;
        for (JsonObject t : list(config.getAsJsonArray("QuestionList"))) {
            sum += i(t, "Count") * d(t, "Score");
        }
        config.addProperty("SumScore", sum);
        config.addProperty("QualifiedSumScore", sum);
        return ok(config);
    }

    /** Draws a new paper from the subject's questions by the configured mix; answers its PaperId. */
    static JsonObject createSmartPaper(Req q) {
        String user = q.needUser().get("Id").getAsString();
        JsonObject config = smartConfig(q, user);
        JsonObject b = bank(q.str("ProductId"));
        String subject = s(b, "SubjectDetailId");
        List<String> pool = new ArrayList<>();
        for (JsonObject p : list(arr("papers"))) {
            if (s(p, "SubjectId").equals(subject) && i(p, "Type") != 4) {
                for (String qid : qids(p)) {
                    if (!pool.contains(qid)) {
                        pool.add(qid);
                    }
                }
            }
        }
        Collections.shuffle(pool, random);
        List<String> chosen = new ArrayList<>();
        JsonObject scores = new JsonObject();
        for (JsonObject t : list(config.getAsJsonArray("QuestionList"))) {
            int n = 0;
            for (String qid : pool) {
                if (n < i(t, "Count") && i(question(qid), "QuestionType") == i(t, "QuestionType")) {
                    chosen.add(qid);
                    scores.addProperty(qid, d(t, "Score"));
                    n++;
                }
            }
        }
        if (chosen.isEmpty()) {
            throw refuse("题库题目不足,无法组卷");
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("PaperId", nextId("SP"));
        paper.addProperty("PaperName", s(config, "ProjectSubjectName") + " 智能组卷");
        paper.addProperty("SubjectId", subject);
        paper.addProperty("ProductId", s(b, "ProductId"));
        paper.addProperty("Type", 4);
        paper.addProperty("CatalogId", "");
        paper.addProperty("Duration", Integer.parseInt(s(config, "Mnute")));
        paper.add("Qids", toArray(chosen));
        paper.add("Scores", scores);
        paper.addProperty("XueYuanId", user);
        arr("papers").add(paper);
        return ok(s(paper, "PaperId"), "组卷成功");
    }

    /** The student's handed-in smart exams of a product (data.rows = PracticeScoreBean). */
    static JsonObject smartScores(Req q) {
        String user = q.needUser().get("Id").getAsString();
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject r : recordsOf(user, null)) {
            if (i(r, "PaperType") == 4 && s(r, "ProductId").equals(q.str("ProductId")) && i(r, "StatusId") == 2) {
                done.add(r);
            }
        }
        double max = 0;
        int time = 0;
        int answered = 0;
        int correct = 0;
        for (JsonObject r : done) {
            max = Math.max(max, d(r, "Score"));
            time += i(r, "Duration");
            answered += i(r, "AnswerNum");
            correct += i(r, "CorrectNum");
        }
        JsonArray history = new JsonArray();
        boolean maxMarked = false;
        List<JsonObject> newest = new ArrayList<>(done);
        Collections.reverse(newest);
        int rows = Math.max(1, q.num("rows", 10));
        int from = (Math.max(1, q.num("page", 1)) - 1) * rows;
        for (int k = from; k < Math.min(newest.size(), from + rows); k++) {
            JsonObject r = newest.get(k);
            JsonObject h = new JsonObject();
            h.addProperty("Score", d(r, "Score"));
            h.addProperty("UsedTime", i(r, "Duration"));
            h.addProperty("SubmitTimeStr", s(r, "SubmitTime"));
            boolean isMax = !maxMarked && d(r, "Score") == max;
            maxMarked |= isMax;
            h.addProperty("IsMax", isMax);
            history.add(h);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("MaxScore", max);
        JsonObject config = obj("smartExams").has(q.str("ProductId")) ? obj("smartExams").getAsJsonObject(q.str("ProductId")) : null;
        double sum = 0;
        for (JsonObject t : list(config == null ? null : config.getAsJsonArray("QuestionList"))) {
            sum += i(t, "Count") * d(t, "Score");
        }
        bean.addProperty("SumScore", sum);
        bean.addProperty("SumAnswer", done.size());
        bean.addProperty("CorrectRate", answered == 0 ? "0%" : (correct * 100 / answered) + "%");
        bean.addProperty("SumTime", time);
        bean.add("SubmitHistoryList", history);
        JsonObject data = new JsonObject();
        data.add("rows", bean);
        data.addProperty("total", done.size());
        return ok(data);
    }
}
