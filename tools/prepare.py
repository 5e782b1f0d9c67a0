#!/usr/bin/env python3
"""Called by tools/resources.sh. Before aapt: copies the sources that build to target/app-src,
copies the app's resources (navigation graphs as xml, which aapt v1 lacks), rewrites the AARs'
resources into a form aapt v1 reads, declares every id, pins the numbers that the first commit's
R classes give (public.xml) and lists the R packages to generate. After aapt (--after-aapt):
adds R.navigation to the app's R."""
import os
import re
import shutil
import sys

ROOT, T = sys.argv[1], sys.argv[2]
JAVA = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
APP_RES = os.path.join(T, "app-res")
GEN_RES = os.path.join(T, "gen-res")
APP_PACKAGE = "com.meta.box.party"


def read(path):
    with open(path, encoding="utf-8", errors="replace") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def sync(src, dst, skip=(), transform=None):
    """Copies the tree src to dst, leaving out the relative paths in skip; files that did not
    change keep their time stamp, files gone from src leave dst."""
    wanted = set()
    for base, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(base, name), src)
            if rel in skip:
                continue
            out_rel = transform(rel) if transform else rel
            wanted.add(out_rel)
            s, d = os.path.join(src, rel), os.path.join(dst, out_rel)
            if transform and rel.endswith(".xml"):
                text = read(s).replace("@navigation/", "@xml/")
                if not os.path.exists(d) or read(d) != text:
                    write(d, text)
            elif not os.path.exists(d) or os.path.getmtime(d) < os.path.getmtime(s):
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copy2(s, d)
    for base, _, files in os.walk(dst):
        for name in files:
            rel = os.path.relpath(os.path.join(base, name), dst)
            if rel not in wanted:
                os.remove(os.path.join(base, name))


def excluded():
    path = os.path.join(ROOT, "sources-excluded.txt")
    if not os.path.exists(path):
        return set()
    return {l.split("#")[0].strip() for l in read(path).splitlines() if l.strip() and not l.startswith("#")}


V_DIR = re.compile(r"-v(\d+)(?=$|-)")


def fix_aar_res(src, dst):
    """aapt v1 (API 29 framework) can't read some newer library resources."""
    for base, _, files in os.walk(src):
        folder = os.path.basename(base)
        m = V_DIR.search(folder)
        if m and int(m.group(1)) > 29:
            continue
        for name in files:
            s = os.path.join(base, name)
            d = os.path.join(dst, os.path.relpath(s, src))
            if folder.startswith("values") and name.endswith(".xml"):
                text = read(s)
                text = re.sub(r"<id name=", '<item type="id" name=', text)
                text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
                text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]*")', r"<attr \1", text)
                text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                write(d, text)
            else:
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copy2(s, d)


def res_dirs():
    dirs = [APP_RES]
    aar_res = os.path.join(T, "aar-res")
    if os.path.isdir(aar_res):
        dirs += [os.path.join(aar_res, n, "res") for n in sorted(os.listdir(aar_res))]
    return [d for d in dirs if os.path.isdir(d)]


def defined_resources(dirs):
    """(type, name) of every resource the resource folders define."""
    found = set()
    value_tag = re.compile(r'<(string|color|dimen|style|bool|integer|array|string-array|integer-array|'
                           r'plurals|attr|declare-styleable|drawable|item)\b([^>]*)>')
    for d in dirs:
        for folder in os.listdir(d):
            kind = folder.split("-")[0]
            path = os.path.join(d, folder)
            for name in os.listdir(path):
                if kind == "values":
                    for tag, attrs in value_tag.findall(read(os.path.join(path, name))):
                        n = re.search(r'\bname="([^"]+)"', attrs)
                        if not n:
                            continue
                        if tag == "item":
                            t = re.search(r'\btype="([^"]+)"', attrs)
                            if not t:
                                continue
                            tag = t.group(1)
                        tag = {"string-array": "array", "integer-array": "array",
                               "declare-styleable": "styleable"}.get(tag, tag)
                        found.add((tag, n.group(1).replace(".", "_")))
                else:
                    found.add((kind, name.split(".")[0]))
    return found


R_FIELD = re.compile(r"public\s+(?:static\s+final|final\s+static)\s+int\s+(\w+)\s*(?:=\s*(\w+))?;")


def first_commit_r():
    """{(type, name): value} from the R classes that the tree itself holds."""
    pins, r_packages = {}, set()
    for base, _, files in os.walk(JAVA):
        for name in files:
            if not re.match(r"R(\$\w+)?(\.\d+)?\.java$", name):
                continue
            text = read(os.path.join(base, name))
            pkg = re.search(r"^package\s+([\w.]+)", text, re.M).group(1)
            if name.startswith("R.java"):
                r_packages.add(pkg)
            # nested classes (R.java) or one type a file (R$type.java)
            chunks = re.split(r"class\s+(?:R\$)?(\w+)\s*\{", text)
            for i in range(1, len(chunks), 2):
                kind = chunks[i]
                if kind == "R":
                    continue
                body = chunks[i + 1]
                values = dict(re.findall(r"(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", body))
                for field, value in R_FIELD.findall(body):
                    v = value or values.get(field)
                    if v:
                        pins.setdefault((kind, field), int(v, 0))
    return pins, r_packages


def before_aapt():
    sync(JAVA, os.path.join(T, "app-src"), skip=excluded())
    # the stand-ins, less the API server (stubs/apiserver), which builds with the tests
    stubs = os.path.join(ROOT, "stubs")
    sync(stubs, os.path.join(T, "stubs-src"),
         skip={os.path.relpath(os.path.join(b, n), stubs) for b, _, fs in os.walk(os.path.join(stubs, "apiserver")) for n in fs})

    def nav_to_xml(rel):
        return "xml/" + rel[len("navigation/"):] if rel.startswith("navigation/") else rel
    if os.path.isdir(RES):
        sync(RES, APP_RES, transform=nav_to_xml)
    else:
        os.makedirs(APP_RES, exist_ok=True)

    packages = set()
    for name in sorted(os.listdir(os.path.join(T, "aar"))):
        res = os.path.join(T, "aar", name, "res")
        out = os.path.join(T, "aar-res", name, "res")
        if os.path.isdir(res) and not os.path.isdir(out):
            fix_aar_res(res, out)
        manifest = os.path.join(T, "aar", name, "AndroidManifest.xml")
        if os.path.exists(manifest):
            packages.add(re.search(r'package="([^"]+)"', read(manifest)).group(1))

    dirs = res_dirs()
    ids = set()
    for d in dirs:
        for folder in os.listdir(d):
            if folder.split("-")[0] in ("layout", "menu", "xml", "navigation", "transition", "anim", "animator"):
                for name in os.listdir(os.path.join(d, folder)):
                    ids.update(re.findall(r"@\+id/(\w+)", read(os.path.join(d, folder, name))))
    pins, r_packages = first_commit_r()
    ids.update(n for (t, n) in pins if t == "id")
    defined = defined_resources(dirs) | {("id", n) for n in ids}
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    lines += ['    <item type="id" name="%s"/>' % n for n in sorted(ids)]
    lines.append("</resources>")
    write(os.path.join(GEN_RES, "values", "ids.xml"), "\n".join(lines) + "\n")

    seen = set()
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (kind, name), value in sorted(pins.items(), key=lambda kv: kv[1]):
        if (kind, name) in defined and value not in seen:
            seen.add(value)
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
    lines.append("</resources>")
    write(os.path.join(GEN_RES, "values", "public.xml"), "\n".join(lines) + "\n")

    extra = os.path.join(ROOT, "tools", "r-packages.txt")
    if os.path.exists(extra):
        packages.update(l.strip() for l in read(extra).splitlines() if l.strip() and not l.startswith("#"))
    packages -= r_packages | {APP_PACKAGE}
    write(os.path.join(T, "extra-packages.txt"), ":".join(sorted(packages)))


def after_aapt():
    r_java = os.path.join(T, "generated-sources", "r", *APP_PACKAGE.split("."), "R.java")
    graphs = [n[:-4] for n in os.listdir(os.path.join(RES, "navigation"))] if os.path.isdir(
        os.path.join(RES, "navigation")) else []
    if not graphs:
        return
    text = read(r_java)
    fields = "".join("        public static final int %s=R.xml.%s;\n" % (g, g) for g in sorted(graphs))
    text = text.rstrip().rstrip("}") + "    public static final class navigation {\n" + fields + "    }\n}\n"
    write(r_java, text)


if __name__ == "__main__":
    after_aapt() if "--after-aapt" in sys.argv else before_aapt()
