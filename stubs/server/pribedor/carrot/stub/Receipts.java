/*
 * Stand-in for the app's REST server (part of RestServer): the company's transaction list with
 * its balance, and the welcome receipt — a one-page PDF, written by hand, listing the company's
 * transactions between two dates.
 */
package pribedor.carrot.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

final class Receipts {
    private Receipts() {
    }

    static long balance(RestServer s) {
        return s.txs().stream().mapToLong(t -> Catalog.l(t, "balance_delta")).sum();
    }

    /** GET v1/tx: TxResponse, newest entry first, paged by offset and size. */
    static Object txList(RestServer s, RestServer.Req r) {
        long offset = r.qlOr("offset", 0), size = r.qlOr("size", 20);
        if (offset < 0 || size <= 0) throw RestServer.bad("offset must be >= 0 and size > 0");
        List<Object> items = s.txs().stream()
                .sorted(Comparator.comparingLong((JsonObject t) -> Catalog.l(t, "happened_at")).reversed())
                .skip(offset).limit(size).map(t -> txItem(s, t)).collect(Collectors.toList());
        JsonObject c = s.company();
        return Catalog.map("code", "0", "message", "OK", "content", Catalog.map("company_seq", c.get("seq"),
                "company_name", c.get("name"), "company_balance", balance(s), "items", items,
                "can_export_receipt_pdf", c.get("can_export_receipt_pdf")));
    }

    private static Object txItem(RestServer s, JsonObject t) {
        Order order = null;
        if (Catalog.has(t, "basket_seq")) {
            for (Order o : s.orders()) if (o.id == Catalog.l(t, "basket_seq")) order = o;
        }
        return Catalog.map("id", t.get("id"), "reason", t.get("reason"), "basket_seq", t.get("basket_seq"),
                "basket_item_count", order == null ? null : (long) order.items.size(),
                "basket_item_total_amount", order == null ? null : order.items.stream().mapToLong(Order.Item::amount).sum(),
                "basket_first_item_name", order == null || order.items.isEmpty() ? null
                        : Catalog.s(s.catalog().product(order.items.get(0).product()), "name"),
                "happened_at", t.get("happened_at"), "balance_delta", t.get("balance_delta"));
    }

    /** A date given as yyyyMMdd or as epoch milliseconds; end selects the end of that day. */
    static long instant(long v, boolean end) {
        if (v < 100_000_000L) {
            LocalDate d = LocalDate.parse(String.valueOf(v), DateTimeFormatter.BASIC_ISO_DATE);
            return (end ? d.plusDays(1) : d).atStartOfDay(RestServer.ZONE).toInstant().toEpochMilli() - (end ? 1 : 0);
        }
        return v;
    }

    /** GET v1/tx/{company_seq}/welcome-receipts?from&to: application/pdf. */
    static Object welcome(RestServer s, long companySeq, RestServer.Req r) {
        JsonObject c = s.company();
        if (companySeq != Catalog.l(c, "seq")) throw RestServer.notFound("company " + companySeq);
        Long fromArg = r.ql("from"), toArg = r.ql("to");
        if (fromArg == null || toArg == null) throw RestServer.bad("from and to are required");
        long from = instant(fromArg, false), to = instant(toArg, true);
        if (from > to) throw RestServer.bad("from is after to");
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(RestServer.ZONE);
        List<String> lines = new ArrayList<>();
        lines.add("Welcome receipt");
        lines.add("Company: " + Catalog.s(c, "name") + " (no. " + companySeq + ")");
        lines.add("Period: " + day.format(Instant.ofEpochMilli(from)) + " to " + day.format(Instant.ofEpochMilli(to)));
        lines.add("");
        long sum = 0;
        for (JsonObject t : s.txs()) {
            long at = Catalog.l(t, "happened_at");
            if (at < from || at > to) continue;
            long delta = Catalog.l(t, "balance_delta");
            sum += delta;
            lines.add(String.format(Locale.US, "%s  %-18s %,12d", day.format(Instant.ofEpochMilli(at)), Catalog.s(t, "reason"), delta));
        }
        lines.add("");
        lines.add(String.format(Locale.US, "Net change in period: %,d", sum));
        lines.add(String.format(Locale.US, "Balance now: %,d", balance(s)));
        return new RestServer.Raw("application/pdf", pdf(lines));
    }

    /** A one-page PDF (A4, Helvetica 11pt) showing the lines; characters outside ASCII become '?'. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 56 780 Td\n");
        for (String line : lines) {
            StringBuilder esc = new StringBuilder();
            for (char ch : line.toCharArray()) {
                if (ch == '\\' || ch == '(' || ch == ')') esc.append('\\');
                esc.append(ch >= 32 && ch < 127 ? ch : '?');
            }
            text.append('(').append(esc).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
