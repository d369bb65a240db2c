#!/usr/bin/env python3
"""Builds the resource table (target/sports.ap_) and the R classes with Debian's aapt.

The AARs that Maven copied to target/aars are unpacked: their classes go to target/classes, their
res dirs join the app's. aapt v1 wants attr as type 0x01, but the code's literal ids have anim at
0x01 and attr at 0x03, so aapt runs on a copy of public.xml with the two swapped, and the two type
ids are swapped back in R.java, resources.arsc and every compiled XML file."""
import glob, os, re, shutil, struct, subprocess, zipfile

T, GEN, AP = 'target', 'target/generated-sources/r', 'target/sports.ap_'


def swap_text(s):
    return re.sub(r'0x7f0([13])', lambda m: '0x7f0' + '31'[m.group(1) == '3'], s)


def u32(b, o):
    return struct.unpack_from('<I', b, o)[0]


def fix(b, o):  # a resource id
    v = u32(b, o)
    if v >> 16 in (0x7f01, 0x7f03):
        struct.pack_into('<I', b, o, v ^ 0x20000)


def fix_value(b, o):  # a Res_value holding a reference or an attribute
    if b[o + 3] in (1, 2):
        fix(b, o + 4)


def fix_table(b):
    p = 12 + u32(b, 16)  # the package chunk, after the value string pool
    types = p + u32(b, p + 268)  # type name pool: names of types 1 and 3 trade places
    offsets = types + 28
    b[offsets:offsets + 4], b[offsets + 8:offsets + 12] = b[offsets + 8:offsets + 12], b[offsets:offsets + 4]
    c = p + struct.unpack_from('<H', b, p + 2)[0]
    while c < p + u32(b, p + 4):
        kind, head, size = struct.unpack_from('<HHI', b, c)
        if kind in (0x201, 0x202) and b[c + 8] in (1, 3):
            b[c + 8] ^= 2
        if kind == 0x201:
            for i in range(u32(b, c + 12)):
                e = u32(b, c + head + 4 * i)
                if e == 0xffffffff:
                    continue
                e += c + u32(b, c + 16)
                es, flags = struct.unpack_from('<HH', b, e)
                if flags & 1:  # a bag: parent, then (key, value) pairs
                    fix(b, e + 8)
                    for m in range(u32(b, e + 12)):
                        fix(b, e + es + 12 * m)
                        fix_value(b, e + es + 12 * m + 4)
                else:
                    fix_value(b, e + es)
        c += size


def fix_xml(b):
    c = 8
    while c < len(b):
        kind, head, size = struct.unpack_from('<HHI', b, c)
        if kind == 0x180:  # attribute resource map
            for o in range(c + head, c + size, 4):
                fix(b, o)
        elif kind == 0x102:  # start element
            start, step, count = struct.unpack_from('<HHH', b, c + head + 8)
            for i in range(count):
                fix_value(b, c + head + start + step * i + 12)
        c += size


res, packages = [], []
for aar in sorted(glob.glob(T + '/aars/*.aar')):
    d = T + '/aar/' + os.path.basename(aar)[:-4]
    zipfile.ZipFile(aar).extractall(d)
    if os.path.exists(d + '/classes.jar'):
        zipfile.ZipFile(d + '/classes.jar').extractall(T + '/classes')
    for f in glob.glob(d + '/res/values*/*.xml'):  # aapt v1 reads no <id name=…/>
        s = open(f, encoding='utf-8').read()
        open(f, 'w', encoding='utf-8').write(s.replace('<id name=', '<item type="id" name='))
    if os.path.isdir(d + '/res'):
        res += ['-S', d + '/res']
    if os.path.exists(d + '/R.txt') and os.path.getsize(d + '/R.txt'):
        packages.append(re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1))

shutil.rmtree(T + '/res', ignore_errors=True)
shutil.copytree('src/main/res', T + '/res')
public = T + '/res/values/public.xml'
swapped = swap_text(open(public).read())
open(public, 'w').write(swapped)
shutil.rmtree(GEN, ignore_errors=True)
os.makedirs(GEN)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--extra-packages', ':'.join(packages),
                '-M', 'src/main/AndroidManifest.xml', '-S', T + '/res', *res,
                '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', GEN, '-F', AP + '.tmp'], check=True)

sources = glob.glob(GEN + '/**/R.java', recursive=True)
for f in sources:
    swapped = swap_text(open(f).read())
    open(f, 'w').write(swapped)
with zipfile.ZipFile(AP + '.tmp') as src, zipfile.ZipFile(AP, 'w') as out:
    for info in src.infolist():
        b = bytearray(src.read(info))
        if info.filename == 'resources.arsc':
            fix_table(b)
        elif b[:4] == b'\x03\x00\x08\x00':
            fix_xml(b)
        out.writestr(info, bytes(b))
os.remove(AP + '.tmp')
subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', T + '/classes', *sources], check=True)
