import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * aapt 1 always makes "attr" type 0x01 of the package ("First type is not attr!"), while ids from
 * aapt2 put attr at 0x04 and e.g. anim at 0x01. This tool bridges that, run with `java ResIds.java`:
 *
 *   prepare IN_public.xml OUT_public.xml   writes an aapt-1-friendly public.xml (the type pinned
 *                                          at 0x01 moved to a free temp id, attr pins moved to
 *                                          0x01) and prints the type-id permutation "old=new,..."
 *   fixres RESDIR...                       aapt2-only <macro> in AAR res: inline @macro/x, drop the
 *                                          definitions; drop android:lStar (API 31) from styleables
 *   rclasses R.txt OUTDIR AARDIR...        for each unpacked AAR (AndroidManifest.xml + R.txt) writes
 *                                          OUTDIR/<package>/R.java with the symbols of its own R.txt
 *                                          and the ids of the final table (R.txt from aapt)
 *   public R.java RESDIR OUT_public.xml    pins every resource of the committed R.java that RESDIR
 *                                          holds (a file under res/TYPE, or a values entry) at
 *                                          the id R.java gives it
 *   remap APK PERM DIR...                  applies the permutation (package 0x7f) to resources.arsc
 *                                          and every binary XML in APK, and to R.java / R.txt
 *                                          files under DIR
 */
public class ResIds {
  public static void main(String[] a) throws Exception {
    if (a[0].equals("prepare")) prepare(Paths.get(a[1]), Paths.get(a[2]));
    else if (a[0].equals("rclasses")) rClasses(Paths.get(a[1]), Paths.get(a[2]), Arrays.copyOfRange(a, 3, a.length));
    else if (a[0].equals("public")) publicXml(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]));
    else if (a[0].equals("fixres")) { for (int i = 1; i < a.length; i++) fixRes(Paths.get(a[i])); }
    else if (a[0].equals("remap")) {
      int[] p = parsePerm(a[2]);
      if (!isIdentity(p)) {
        remapApk(Paths.get(a[1]), p);
        for (int i = 3; i < a.length; i++) remapSources(Paths.get(a[i]), p);
      }
    } else throw new IllegalArgumentException(a[0]);
  }

  // ---------- public ----------
  static final Set<String> FILE_TYPES = Set.of("anim", "drawable", "layout", "menu", "mipmap", "navigation", "xml", "raw", "font");

  static void publicXml(Path rJava, Path res, Path out) throws IOException {
    StringBuilder values = new StringBuilder();
    Set<String> files = new HashSet<>();
    try (var dirs = Files.list(res)) {
      for (Path d : (Iterable<Path>) dirs::iterator) {
        String type = d.getFileName().toString().replaceAll("-.*", "");
        try (var fs = Files.list(d)) {
          for (Path f : (Iterable<Path>) fs::iterator) {
            if (type.equals("values")) values.append(Files.readString(f));
            else files.add(type + "/" + f.getFileName().toString().replaceAll("\\..*", ""));
          }
        }
      }
    }
    Set<String> declared = new HashSet<>();
    Matcher v = Pattern.compile("<(\\w[\\w-]*)\\s[^>]*?name=\"([^\"]+)\"").matcher(values);
    while (v.find()) {
      String tag = v.group(1), name = v.group(2).replace('.', '_');
      Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(v.group());
      String type = tag.equals("item") && t.find() ? t.group(1) : tag.endsWith("array") ? "array" : tag;
      declared.add(type + "/" + name);
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    String type = null;
    for (String line : Files.readAllLines(rJava)) {
      Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line);
      Matcher f = Pattern.compile("int (\\w+) = (\\d+);").matcher(line);
      if (c.find()) type = c.group(1);
      else if (f.find() && (FILE_TYPES.contains(type) ? files : declared).contains(type + "/" + f.group(1)))
        sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", type,
            type.equals("style") ? f.group(1).replace('_', '.') : f.group(1), Long.parseLong(f.group(2))));
    }
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.append("</resources>\n").toString());
  }

  // ---------- prepare ----------
  static final Pattern PUB = Pattern.compile("<public\\s[^>]*>");
  static final Pattern ATTR = Pattern.compile("(type|name|id)\\s*=\\s*\"([^\"]*)\"");

  static void prepare(Path in, Path out) throws IOException {
    String s = Files.readString(in);
    Map<String, Integer> typeIds = new LinkedHashMap<>();
    Matcher m = PUB.matcher(s);
    while (m.find()) {
      Map<String, String> at = attrs(m.group());
      int id = (int) Long.parseLong(at.get("id").substring(2), 16);
      typeIds.put(at.get("type"), (id >> 16) & 0xff);
    }
    String first = null; // non-attr type pinned at 0x01
    for (var e : typeIds.entrySet()) if (e.getValue() == 1 && !e.getKey().equals("attr")) first = e.getKey();
    Integer attrId = typeIds.get("attr");
    int temp = Collections.max(typeIds.values().isEmpty() ? List.of(0) : typeIds.values()) + 1;
    int[] perm = identity();
    if (first != null) {
      perm[temp] = 1;                         // temp slot -> 0x01 (e.g. anim)
      perm[1] = attrId != null ? attrId : temp; // attr -> where R.java wants it, else the temp slot
      if (attrId != null && attrId != 1) perm[attrId] = temp; // whatever aapt put there -> temp slot
    } else if (attrId != null && attrId != 1) {
      perm[1] = attrId; perm[attrId] = 1;
    }
    final String f = first; final int t = temp;
    StringBuilder sb = new StringBuilder();
    m = PUB.matcher(s);
    while (m.find()) {
      Map<String, String> at = attrs(m.group());
      String type = at.get("type"), idHex = at.get("id");
      int id = (int) Long.parseLong(idHex.substring(2), 16);
      int tt = type.equals("attr") ? 1 : type.equals(f) ? t : (id >> 16) & 0xff;
      int nid = (id & 0xff00ffff) | (tt << 16);
      m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replace(idHex, String.format("0x%08x", nid))));
    }
    m.appendTail(sb);
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
    StringBuilder ps = new StringBuilder();
    for (int i = 1; i < 256; i++) if (perm[i] != i) ps.append(ps.length() > 0 ? "," : "").append(String.format("%02x=%02x", i, perm[i]));
    System.out.println(ps.length() == 0 ? "none" : ps);
  }

  static Map<String, String> attrs(String tag) {
    Map<String, String> r = new HashMap<>();
    Matcher m = ATTR.matcher(tag);
    while (m.find()) r.put(m.group(1), m.group(2));
    return r;
  }

  static int[] identity() { int[] p = new int[256]; for (int i = 0; i < 256; i++) p[i] = i; return p; }
  static boolean isIdentity(int[] p) { for (int i = 0; i < 256; i++) if (p[i] != i) return false; return true; }
  static int[] parsePerm(String s) {
    int[] p = identity();
    if (!s.equals("none")) for (String kv : s.split(",")) { String[] x = kv.split("="); p[Integer.parseInt(x[0], 16)] = Integer.parseInt(x[1], 16); }
    return p;
  }
  static int id(int v, int[] p) { return (v >>> 24) == 0x7f ? (v & 0xff00ffff) | (p[(v >> 16) & 0xff] << 16) : v; }

  // ---------- library R classes ----------
  static void rClasses(Path fullRtxt, Path out, String[] aars) throws IOException {
    Map<String, String> full = new HashMap<>(); // "type name" -> value text
    for (String l : Files.readAllLines(fullRtxt)) {
      String[] f = l.split(" ", 4);
      if (f.length == 4) full.put(f[1] + " " + f[2], f[3]);
    }
    Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
    int missing = 0;
    for (String aar : aars) {
      Path rtxt = Paths.get(aar, "R.txt");
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      Matcher m = pkg.matcher(Files.readString(Paths.get(aar, "AndroidManifest.xml")));
      if (!m.find()) continue;
      String p = m.group(1);
      TreeMap<String, StringBuilder> types = new TreeMap<>();
      for (String l : Files.readAllLines(rtxt)) {
        String[] f = l.split(" ", 4);
        if (f.length < 3) continue;
        String v = full.get(f[1] + " " + f[2]);
        if (v == null && f[2].contains("_android_")) v = full.get(f[1] + " " + f[2].replace("_android_", "_")); // android:lStar
        if (v == null) { missing++; continue; } // e.g. symbols of an older appcompat a library was built with
        types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static ")
            .append(f[0]).append(' ').append(f[2]).append(" = ").append(f[0].equals("int[]") ? v.replace("{", "{ ") : v).append(";\n");
      }
      StringBuilder src = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
      types.forEach((t, b) -> src.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
      Path f = out.resolve(p.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, src.append("}\n"));
    }
    if (missing > 0) System.err.println("ResIds rclasses: " + missing + " library R.txt symbols not in the table, left out");
  }

  // ---------- aapt2-only resource syntax ----------
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static void fixRes(Path res) throws IOException {
    List<Path> xmls;
    try (var w = Files.walk(res)) { xmls = w.filter(p -> p.toString().endsWith(".xml")).toList(); }
    Map<String, String> macros = new HashMap<>();
    for (Path f : xmls) {
      String s = Files.readString(f);
      if (!s.contains("<macro") && !s.contains("android:lStar")) continue;
      Matcher m = MACRO.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      s = MACRO.matcher(s).replaceAll("");
      s = s.replaceAll("<attr name=\"android:lStar\"\\s*/>", ""); // not in the API-29 framework
      Files.writeString(f, s);
    }
    if (macros.isEmpty()) return;
    for (Path f : xmls) {
      String s = Files.readString(f), o;
      if (!s.contains("@macro/")) continue;
      do {
        o = s;
        Matcher m = MACRO_REF.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb);
        s = sb.toString();
      } while (!s.equals(o));
      Files.writeString(f, s);
    }
  }

  // ---------- remap R.java / R.txt ----------
  static void remapSources(Path dir, int[] p) throws IOException {
    Pattern hex = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");
    try (var files = Files.walk(dir)) {
      for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith("R.java") || x.toString().endsWith("R.txt"))::iterator) {
        Matcher m = hex.matcher(Files.readString(f));
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x7f%02x%s", p[Integer.parseInt(m.group(1), 16)], m.group(2)));
        m.appendTail(sb);
        Files.writeString(f, sb.toString());
      }
    }
  }

  // ---------- remap the apk ----------
  static void remapApk(Path apk, int[] p) throws IOException {
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipFile zf = new ZipFile(apk.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(zf.entries())) {
        byte[] b = zf.getInputStream(e).readAllBytes();
        if (e.getName().equals("resources.arsc")) b = remapArsc(b, p);
        else if (e.getName().endsWith(".xml") && b.length > 8 && b[0] == 3 && b[1] == 0) remapXml(b, p);
        ZipEntry n = new ZipEntry(e.getName());
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32(); crc.update(b);
          n.setMethod(ZipEntry.STORED); n.setSize(b.length); n.setCompressedSize(b.length); n.setCrc(crc.getValue());
        }
        zo.putNextEntry(n); zo.write(b); zo.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
  }

  static ByteBuffer le(byte[] b) { return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN); }

  static void value(ByteBuffer b, int off, int[] p) { // Res_value at off
    int type = b.get(off + 3) & 0xff;
    if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(off + 4, id(b.getInt(off + 4), p));
  }

  static void remapXml(byte[] x, int[] p) {
    ByteBuffer b = le(x);
    int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
    while (pos < end) {
      int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
      if (type == 0x0180) { // resource map
        for (int o = pos + hs; o < pos + size; o += 4) b.putInt(o, id(b.getInt(o), p));
      } else if (type == 0x0102) { // start element
        int ext = pos + hs;
        int aStart = b.getShort(ext + 8) & 0xffff, aSize = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
        for (int i = 0; i < n; i++) value(b, ext + aStart + i * aSize + 12, p);
      } else if (type == 0x0104) { // cdata
        value(b, pos + hs + 4, p);
      }
      pos += size;
    }
  }

  static byte[] remapArsc(byte[] x, int[] p) throws IOException {
    ByteBuffer b = le(x);
    int hs = b.getShort(2) & 0xffff, end = b.getInt(4);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(x, 0, hs);
    for (int pos = hs; pos < end; ) {
      int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
      byte[] chunk = Arrays.copyOfRange(x, pos, pos + size);
      if (type == 0x0200 && le(chunk).getInt(8) == 0x7f) chunk = remapPackage(chunk, p);
      out.write(chunk);
      pos += size;
    }
    byte[] r = out.toByteArray();
    le(r).putInt(4, r.length);
    return r;
  }

  static byte[] remapPackage(byte[] x, int[] p) throws IOException {
    ByteBuffer b = le(x);
    int hs = b.getShort(2) & 0xffff, size = b.getInt(4);
    int typeStrOff = b.getInt(268), keyStrOff = b.getInt(276);
    // type string pool: string i names type i+1; permute it
    List<String> types = readPool(x, typeStrOff);
    String[] nt = new String[types.size()];
    for (int i = 0; i < types.size(); i++) {
      int n = p[i + 1] - 1;
      if (n >= nt.length) throw new IllegalStateException("type id 0x" + Integer.toHexString(n + 1) + " beyond " + nt.length);
      nt[n] = types.get(i);
    }
    byte[] typePool = writePool(Arrays.asList(nt), (b.getInt(typeStrOff + 16) & 0x100) != 0);
    int keySize = b.getInt(keyStrOff + 4);
    byte[] keyPool = Arrays.copyOfRange(x, keyStrOff, keyStrOff + keySize);
    // collect typeSpec/type chunk groups, remap, sort by new id
    TreeMap<Integer, ByteArrayOutputStream> groups = new TreeMap<>();
    ByteArrayOutputStream other = new ByteArrayOutputStream();
    int cur = -1;
    for (int pos = keyStrOff + keySize; pos < size; ) {
      int type = b.getShort(pos) & 0xffff, csize = b.getInt(pos + 4);
      byte[] c = Arrays.copyOfRange(x, pos, pos + csize);
      ByteBuffer cb = le(c);
      if (type == 0x0202 || type == 0x0201) {
        int nid = p[c[8] & 0xff];
        c[8] = (byte) nid;
        if (type == 0x0201) remapTypeChunk(cb, p);
        cur = nid;
        groups.computeIfAbsent(nid, k -> new ByteArrayOutputStream()).write(c);
      } else other.write(c);
      pos += csize;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] header = Arrays.copyOfRange(x, 0, hs);
    out.write(header);
    while (out.size() < typeStrOff) out.write(0);
    out.write(typePool);
    int newKeyOff = out.size();
    out.write(keyPool);
    for (var g : groups.values()) out.write(g.toByteArray());
    out.write(other.toByteArray());
    byte[] r = out.toByteArray();
    ByteBuffer rb = le(r);
    rb.putInt(4, r.length);
    rb.putInt(276, newKeyOff);
    return r;
  }

  static void remapTypeChunk(ByteBuffer b, int[] p) {
    int hs = b.getShort(2) & 0xffff;
    int flags = b.get(9) & 0xff;
    if ((flags & 0x01) != 0) throw new IllegalStateException("sparse type chunk not handled");
    int count = b.getInt(12), entriesStart = b.getInt(16);
    for (int i = 0; i < count; i++) {
      int off = b.getInt(hs + i * 4);
      if (off == -1) continue;
      int e = entriesStart + off;
      int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
      if ((eflags & 0x0001) != 0) { // complex: parent, count, maps
        b.putInt(e + 8, id(b.getInt(e + 8), p));
        int n = b.getInt(e + 12);
        for (int k = 0; k < n; k++) {
          int m = e + esize + k * 12;
          b.putInt(m, id(b.getInt(m), p));
          value(b, m + 4, p);
        }
      } else value(b, e + esize, p);
    }
  }

  // string pools (no styles in type pools)
  static List<String> readPool(byte[] x, int off) {
    ByteBuffer b = le(x);
    int count = b.getInt(off + 8), flags = b.getInt(off + 16), strStart = b.getInt(off + 20);
    int hs = b.getShort(off + 2) & 0xffff;
    boolean utf8 = (flags & 0x100) != 0;
    List<String> r = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      int s = off + strStart + b.getInt(off + hs + i * 4);
      if (utf8) {
        int[] q = {s};
        len8(x, q); int n = len8(x, q);
        r.add(new String(x, q[0], n, StandardCharsets.UTF_8));
      } else {
        int n = b.getShort(s) & 0xffff, o = s + 2;
        if ((n & 0x8000) != 0) { n = ((n & 0x7fff) << 16) | (b.getShort(s + 2) & 0xffff); o += 2; }
        r.add(new String(x, o, n * 2, StandardCharsets.UTF_16LE));
      }
    }
    return r;
  }

  static int len8(byte[] x, int[] q) {
    int n = x[q[0]++] & 0xff;
    if ((n & 0x80) != 0) n = ((n & 0x7f) << 8) | (x[q[0]++] & 0xff);
    return n;
  }

  static byte[] writePool(List<String> strs, boolean utf8) throws IOException {
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    int[] offs = new int[strs.size()];
    for (int i = 0; i < strs.size(); i++) {
      offs[i] = data.size();
      String s = strs.get(i);
      if (utf8) {
        byte[] u = s.getBytes(StandardCharsets.UTF_8);
        writeLen8(data, s.length()); writeLen8(data, u.length); data.write(u); data.write(0);
      } else {
        if (s.length() > 0x7fff) throw new IllegalStateException("long string");
        data.write(s.length() & 0xff); data.write(s.length() >> 8);
        data.write(s.getBytes(StandardCharsets.UTF_16LE)); data.write(0); data.write(0);
      }
    }
    while (data.size() % 4 != 0) data.write(0);
    int hs = 28, strStart = hs + 4 * strs.size();
    ByteBuffer b = ByteBuffer.allocate(strStart + data.size()).order(ByteOrder.LITTLE_ENDIAN);
    b.putShort((short) 1).putShort((short) hs).putInt(strStart + data.size())
        .putInt(strs.size()).putInt(0).putInt(utf8 ? 0x100 : 0).putInt(strStart).putInt(0);
    for (int o : offs) b.putInt(o);
    b.put(data.toByteArray());
    return b.array();
  }

  static void writeLen8(ByteArrayOutputStream o, int n) {
    if (n > 0x7f) { o.write(0x80 | (n >> 8)); o.write(n & 0xff); } else o.write(n);
  }
}
