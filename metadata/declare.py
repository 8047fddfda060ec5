#!/usr/bin/env python3
"""Writes the C# type declarations of the library, one file per assembly.

Every Java class that declares its own AN_iNET field stands for the .NET type of the same full
name (package "system" read as "System", the odd Java names through the table of system.Type)
in the assembly that AN_iNET names. This script declares each such type with its kind, base type
and interfaces, as partial types, so that the hand-written files in metadata/src can add the
members and attributes that the jobs look up. A base type or interface that lives in an assembly
later in ORDER is left out, since the assemblies are compiled in that order.

usage: declare.py SRC_DIR OUT_DIR   (writes OUT_DIR/<assembly>.cs and OUT_DIR/order.txt)
"""
import os
import re
import sys

ORDER = ["mscorlib", "system", "system.xml", "system.configuration.install", "system.drawing",
         "system.security", "system.runtime.remoting",
         "system.runtime.serialization.formatters.soap", "system.data", "system.data.sqlclient",
         "system.data.oracleclient", "system.directoryservices", "system.management",
         "system.enterpriseservices", "system.messaging", "accessibility",
         "system.windows.forms", "system.design", "system.web", "system.web.regularexpressions",
         "system.web.services"]

# Java names that do not follow the plain rule (system.Type.typeNames, and Objectpeer)
ODD = {"system.Objectpeer": "System.Object"}

# enums that .NET marks [Flags]
FLAGS = {"System.Reflection.BindingFlags", "System.Reflection.TypeAttributes",
         "System.Reflection.MethodAttributes", "System.Reflection.FieldAttributes",
         "System.Reflection.ParameterAttributes", "System.Reflection.PropertyAttributes",
         "System.Reflection.EventAttributes", "System.Reflection.CallingConventions",
         "System.Reflection.MemberTypes", "System.AttributeTargets", "System.IO.FileAttributes",
         "System.IO.FileShare", "System.IO.FileAccess", "System.Globalization.NumberStyles",
         "System.Globalization.DateTimeStyles", "System.Globalization.CompareOptions",
         "System.Text.RegularExpressions.RegexOptions", "System.Windows.Forms.AnchorStyles",
         "System.Windows.Forms.Keys", "System.Windows.Forms.MouseButtons",
         "System.Drawing.FontStyle", "System.Data.DataRowState", "System.Data.DataViewRowState",
         "System.Xml.XmlNodeChangedAction", "System.Security.Permissions.SecurityPermissionFlag"}

KEYWORDS = set("""abstract as base bool break byte case catch char checked class const continue
decimal default delegate do double else enum event explicit extern false finally fixed float for
foreach goto if implicit in int interface internal is lock long namespace new null object operator
out override params private protected public readonly ref return sbyte sealed short sizeof
stackalloc static string struct switch this throw true try typeof uint ulong unchecked unsafe
ushort using virtual void volatile while""".split())


def strip(text):
    """Source without comments; literals keep their text but no braces or semicolons."""
    out, i, n = [], 0, len(text)
    while i < n:
        c = text[i]
        if text.startswith("//", i):
            j = text.find("\n", i)
            i = n if j < 0 else j
        elif text.startswith("/*", i):
            j = text.find("*/", i + 2)
            i = n if j < 0 else j + 2
            out.append(" ")
        elif c in "\"'":
            j = i + 1
            while j < n and text[j] != c:
                j += 2 if text[j] == "\\" else 1
            out.append(re.sub(r"[{};]", " ", text[i:j + 1]))
            i = j + 1
        else:
            out.append(c)
            i += 1
    return "".join(out)


DECL = re.compile(r"\b((?:(?:public|protected|private|abstract|final|static|strictfp)\s+)*)"
                  r"(class|interface)\s+(\w+)\s*(<[^{]*?>)?\s*"
                  r"(?:extends\s+([\w.\s,<>]+?))?\s*(?:implements\s+([\w.\s,<>]+?))?\s*\{")


def split_names(s):
    if not s:
        return []
    s = re.sub(r"<[^<>]*>", "", s)
    return [x.strip() for x in s.split(",") if x.strip()]


class JType:
    def __init__(self, fqn, kind, mods, ext, impl, outer, file):
        self.fqn, self.kind, self.mods = fqn, kind, mods
        self.ext, self.impl, self.outer, self.file = ext, impl, outer, file
        self.asm = None
        self.nested = []
        self.members = []
        self.own = ""


def scan(text, start, end, outer, pkg, file, types):
    """Finds the type declarations directly inside text[start:end] (one brace level)."""
    i = start
    level = 0
    while i < end:
        c = text[i]
        if c == "{":
            if level == 0:
                # is this brace the body of a type declaration?
                head_start = max(text.rfind(";", start, i), text.rfind("}", start, i),
                                 text.rfind("{", start, i)) + 1
                m = DECL.search(text, head_start, i + 1)
                if m and m.end() == i + 1:
                    name = m.group(3)
                    fqn = (outer.fqn + "$" + name) if outer else (pkg + "." + name if pkg else name)
                    t = JType(fqn, m.group(2), m.group(1).split(), split_names(m.group(5)),
                              split_names(m.group(6)), outer, file)
                    body_end = match_brace(text, i)
                    own = body_level_text(text, i + 1, body_end)
                    an = re.search(r"\bAN_iNET\s*=\s*\"([^\"]*)\"", own)
                    t.asm = an.group(1).strip().lower() if an else None
                    t.members = enum_members(own, name)
                    t.own = own
                    types.append(t)
                    if outer:
                        outer.nested.append(t)
                    scan(text, i + 1, body_end, t, pkg, file, types)
                    i = body_end + 1
                    continue
            level += 1
        elif c == "}":
            level -= 1
        i += 1


def enum_members(own, name):
    """The constants "static final Name X = new Name(value)" whose value is a number."""
    found = []
    pat = r"\bstatic\s+(?:final\s+)?%s\s+(\w+)\s*=\s*new\s+%s\s*\(\s*(\(\w+\)\s*)?(-?(?:0[xX][0-9a-fA-F]+|\d+))[lL]?\s*\)" % (name, name)
    for m in re.finditer(pat, own):
        v = int(m.group(3), 16) if m.group(3).lower().lstrip("-").startswith("0x") else int(m.group(3))
        if m.group(3).startswith("-") and "x" in m.group(3).lower():
            v = -int(m.group(3)[1:], 16)
        if m.group(1) not in [f[0] for f in found]:
            found.append((m.group(1), v))
    return found


def match_brace(text, i):
    level = 0
    for j in range(i, len(text)):
        if text[j] == "{":
            level += 1
        elif text[j] == "}":
            level -= 1
            if level == 0:
                return j
    return len(text) - 1


def body_level_text(text, start, end):
    """The part of a body outside its nested braces."""
    out, level = [], 0
    for j in range(start, end):
        c = text[j]
        if c == "{":
            level += 1
        elif c == "}":
            level -= 1
        elif level == 0:
            out.append(c)
    return "".join(out)


def hand_written():
    """Property names that metadata/src declares by hand, by simple type name."""
    declared = {}
    here = os.path.join(os.path.dirname(os.path.abspath(__file__)), "src")
    for n in os.listdir(here) if os.path.isdir(here) else []:
        current = None
        for line in open(os.path.join(here, n), encoding="utf-8"):
            m = re.search(r"\b(?:class|struct)\s+(\w+)", line)
            if m:
                current = m.group(1)
            m = re.search(r"\bpublic\s+[^;{(=]*?\b(\w+)\s*\{\s*get", line)
            if m and current:
                declared.setdefault(current, set()).add(m.group(1))
    return declared


def main(src, outdir):
    types, files = [], {}
    by_hand = hand_written()
    for root, _, names in os.walk(src):
        for n in sorted(names):
            if not n.endswith(".java") or "." in n[:-5]:
                continue
            path = os.path.join(root, n)
            text = strip(open(path, encoding="utf-8", errors="replace").read())
            m = re.search(r"^\s*package\s+([\w.]+)\s*;", text, re.M)
            pkg = m.group(1) if m else ""
            imports = re.findall(r"^\s*import\s+([\w.]+(?:\.\*)?)\s*;", text, re.M)
            files[path] = (pkg, imports)
            scan(text, 0, len(text), None, pkg, path, types)
    byfqn = {t.fqn: t for t in types}
    packages = {}
    for t in types:
        if not t.outer:
            packages.setdefault(t.fqn.rsplit(".", 1)[0] if "." in t.fqn else "", set()).add(t.fqn)

    def resolve(name, t):
        if name in byfqn:
            return byfqn[name]
        first, rest = name.split(".")[0], name.split(".")[1:]
        # nested classes of the enclosing types
        o = t
        while o:
            cand = o.fqn + "$" + first
            if cand in byfqn:
                return walk(byfqn[cand], rest)
            o = o.outer
        pkg, imports = files[t.file]
        for imp in imports:
            if imp.endswith("." + first):
                return walk(byfqn.get(imp), rest)
        cand = (pkg + "." + first) if pkg else first
        if cand in byfqn:
            return walk(byfqn[cand], rest)
        for imp in imports:
            if imp.endswith(".*") and imp[:-2] + "." + first in byfqn:
                return walk(byfqn[imp[:-2] + "." + first], rest)
        return None

    def walk(t, rest):
        for r in rest:
            if t is None:
                return None
            t = byfqn.get(t.fqn + "$" + r)
        return t

    def netname(t):
        if t.fqn in ODD:
            return ODD[t.fqn]
        if t.outer:
            return netname(t.outer) + "+" + t.fqn.rsplit("$", 1)[1]
        n = ODD_TABLE.get(t.fqn)
        if n:
            return n
        return "System" + t.fqn[6:] if t.fqn.startswith("system.") else t.fqn

    def ancestors(t):
        seen = []
        while t and t.kind == "class" and t.ext:
            t = resolve(t.ext[0], t)
            if t is None or t in seen:
                break
            seen.append(t)
        return [netname(a) for a in seen]

    # the .NET types: classes with their own AN_iNET, one per name (case ignored)
    net, taken = {}, set()
    for t in types:
        if not t.asm or t.asm not in ORDER or t.fqn == "system.object":
            continue
        if t.outer and (not t.outer.asm or t.outer.asm != t.asm):
            continue
        n = netname(t)
        if n.lower() in taken:
            continue
        taken.add(n.lower())
        net[t.fqn] = n
    rank = {a: i for i, a in enumerate(ORDER)}

    def kind(t):
        n = net[t.fqn]
        anc = ancestors(t)
        if t.kind == "interface":
            return "interface"
        if "System.Enum" in anc:
            return "enum"
        if "System.Delegate" in anc and n not in ("System.MulticastDelegate",):
            return "delegate"
        if "System.ValueType" in anc and n != "System.Enum":
            return "struct"
        return "class"

    def usable(b, t):
        return b is not None and b.fqn in net and rank[b.asm] <= rank[t.asm] and \
            (b.outer is None or b.outer.fqn in net)

    def ident(s):
        return "@" + s if s in KEYWORDS else s

    PRIM = {"boolean": "bool", "int": "int", "long": "long", "short": "short", "byte": "byte",
            "char": "char", "float": "float", "double": "double", "String": "string",
            "java.lang.String": "string", "Object": "object", "java.lang.Object": "object"}

    def attr_type(j, t, any_type=False):
        """The C# type of a Java parameter type that an attribute argument may have (with
        any_type, of any declared type), or None."""
        j = j.strip()
        if j.endswith("[]"):
            e = attr_type(j[:-2], t, any_type)
            return e + "[]" if e and (any_type or not e.endswith("[]")) else None
        if j in PRIM:
            return PRIM[j]
        b = resolve(j, t)
        if b is None or not usable(b, t):
            return None
        if net[b.fqn] == "System.Type":
            return "global::System.Type"
        if any_type and kind(b) != "delegate" and "+" not in net[b.fqn]:
            return csname(net[b.fqn])
        return csname(net[b.fqn]) if kind(b) == "enum" else None

    def properties(t, simple, pad, taken):
        """Read properties: one per public parameterless get_X, with a setter when set_X exists."""
        lines = []
        setters = set(re.findall(r"\bpublic\s+(?:final\s+)?(?:static\s+)?void\s+set_(\w+)\s*\(", t.own))
        nested = set(n.fqn.rsplit("$", 1)[-1] for n in t.nested)
        for m in re.finditer(r"\bpublic\s+((?:final\s+|static\s+|synchronized\s+)*)([\w.]+(?:\[\])*)\s+get_([A-Za-z]\w*)\s*\(\s*\)", t.own):
            name = m.group(3)
            if "_" in name or name in taken or name == simple or name in nested:
                continue
            ty = attr_type(m.group(2), t, True)
            if ty is None:
                continue
            taken.add(name)
            static = "static " if "static" in m.group(1) else ""
            setter = " set {}" if name in setters else ""
            lines.append(pad + "    public %s%s %s { get { throw null; }%s }" % (static, ty, ident(name), setter))
        return lines

    def attr_members(t, simple, pad):
        """An attribute's constructors and its properties that have a setter."""
        lines, sigs = [], set()
        cname = t.fqn.rsplit("$", 1)[-1].rsplit(".", 1)[-1]
        for m in re.finditer(r"\bpublic\s+%s\s*\(([^)]*)\)" % cname, t.own):
            params = [x.strip() for x in m.group(1).split(",") if x.strip()]
            types = [attr_type(re.sub(r"\s+\w+$", "", x).replace("final ", ""), t) for x in params]
            if None in types or tuple(types) in sigs:
                continue
            sigs.add(tuple(types))
            lines.append(pad + "    public %s(%s) {}" % (simple, ", ".join(
                "%s p%d" % (ty, i) for i, ty in enumerate(types))))
        if sigs and () not in sigs:
            lines.append(pad + "    protected %s() {}" % simple)
        for m in re.finditer(r"\bpublic\s+(?:final\s+)?void\s+set_(\w+)\s*\(\s*(?:final\s+)?([\w.\[\]]+)\s+\w+\s*\)", t.own):
            name, ty = m.group(1), attr_type(m.group(2), t)
            if ty and name != simple and name not in KEYWORDS and "get_" + name not in [l for l in sigs if isinstance(l, str)]:
                sigs.add("get_" + name)
                lines.append(pad + "    public %s %s { get { throw null; } set {} }" % (ty, name))
        return lines

    def csname(n):
        return "global::" + ".".join(ident(p) for p in n.replace("+", ".").split("."))

    def declare(t, indent):
        n = net[t.fqn]
        simple = ident(n.replace("+", ".").rsplit(".", 1)[-1])
        k = kind(t)
        bases = []
        if k == "class" and t.ext:
            b = resolve(t.ext[0], t)
            if usable(b, t) and net[b.fqn] != "System.Object" and kind(b) == "class" \
                    and n not in ("System.Object", "System.ValueType", "System.Enum"):
                bases.append(csname(net[b.fqn]))
        if k in ("class", "struct", "interface"):
            for i in (t.ext if k == "interface" else t.impl):
                b = resolve(i, t)
                if usable(b, t) and kind(b) == "interface" and csname(net[b.fqn]) not in bases:
                    bases.append(csname(net[b.fqn]))
        if n == "System.Enum":
            bases = ["global::System.ValueType"]
        if n == "System.MulticastDelegate":
            bases = ["global::System.Delegate"]
        colon = (" : " + ", ".join(bases)) if bases else ""
        pad = "    " * indent
        if k == "enum":
            flags = "[global::System.Flags] " if n in FLAGS else ""
            under = " : long" if any(v > 0x7fffffff or v < -0x80000000 for _, v in t.members) else ""
            names = ", ".join("%s = %d" % (ident(m), v) for m, v in t.members)
            return [pad + "%spublic enum %s%s { %s }" % (flags, simple, under, names)]
        if k == "delegate":
            # the signature of the Java class's Invoke, when all its types are declared
            sig = "void %s()" % simple
            m = re.search(r"\bpublic\s+(?:final\s+)?([\w.]+(?:\[\])*)\s+Invoke\s*\(([^)]*)\)", t.own)
            if m:
                ret = "void" if m.group(1) == "void" else attr_type(m.group(1), t, True)
                params = [re.sub(r"\s+\w+$", "", x.strip()).replace("final ", "") for x in m.group(2).split(",") if x.strip()]
                types = [attr_type(x, t, True) for x in params]
                if ret and None not in types:
                    sig = "%s %s(%s)" % (ret, simple, ", ".join("%s p%d" % (ty, i) for i, ty in enumerate(types)))
            return [pad + "public delegate %s;" % sig]
        mods = "public "
        if k == "class" and "abstract" in t.mods:
            mods += "abstract "
        elif k == "class" and "final" in t.mods:
            mods += "sealed "
        lines = [pad + "%spartial %s %s%s {" % (mods, k, simple, colon)]
        taken = set(by_hand.get(simple.lstrip("@"), ()))
        if k == "class" and "System.Attribute" in ancestors(t):
            lines += attr_members(t, simple, pad)
            taken |= set(re.findall(r"public \S+ (\w+) \{ get", "\n".join(lines)))
        if k in ("class", "struct"):
            lines += properties(t, simple, pad, taken)
        if k != "interface":
            for s in t.nested:
                if s.fqn in net:
                    lines += declare(s, indent + 1)
        lines.append(pad + "}")
        return lines

    os.makedirs(outdir, exist_ok=True)
    for asm in ORDER:
        out = []
        for t in types:
            if t.fqn not in net or t.asm != asm or t.outer:
                continue
            n = net[t.fqn]
            ns = n.rsplit(".", 1)[0] if "." in n else ""
            body = declare(t, 1 if ns else 0)
            if ns:
                out.append("namespace %s {" % ".".join(ident(p) for p in ns.split(".")))
                out += body
                out.append("}")
            else:
                out += body
        with open(os.path.join(outdir, asm + ".cs"), "w") as f:
            f.write("\n".join(out) + "\n")
    with open(os.path.join(outdir, "order.txt"), "w") as f:
        f.write("\n".join(ORDER) + "\n")


def odd_table(src):
    """The Java/.NET name pairs that system.Type converts with."""
    text = open(os.path.join(src, "system", "Type.java"), encoding="utf-8").read()
    m = re.search(r"typeNames\s*=\s*\{(.*?)\};", text, re.S)
    pairs = re.findall(r"\{\s*\"([\w.]+)\",\s*\"([\w.]+)\"\s*\}", m.group(1))
    return {j: n for n, j in pairs}


if __name__ == "__main__":
    ODD_TABLE = odd_table(sys.argv[1])
    main(sys.argv[1], sys.argv[2])
